/*
 * Checks WrCalculator, CjlCalculator and SarCalculator on a few hand-made bars. Each result is a
 * list of series aligned with the bars, with null where there is no value.
 */
package indicator

import com.github.brivelio.entities.KEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The calculators Indicator.kt needed and lacked: SAR, Williams %R, volume averages. */
class CalculatorsTest {
    private fun bar(h: Double, l: Double, c: Double, v: Double = 0.0) = KEntity(0L, high = h, low = l, close = c, volume = v)

    private fun assertSeries(expected: List<Float?>, actual: List<Float?>) {
        assertEquals(expected.size, actual.size)
        expected.zip(actual).forEach { (e, a) -> if (e == null) assertEquals(null, a) else assertEquals(e, a!!, 0.01f) }
    }

    @Test
    fun williamsRReadsTheCloseWithinTheWindowsRange() {
        val bars = listOf(bar(10.0, 8.0, 9.0), bar(12.0, 9.0, 11.0), bar(11.0, 7.0, 8.0), bar(13.0, 10.0, 12.0))
        // Window 3 at bar 2 has highest 12, lowest 7 and close 8, giving (12−8)/(12−7)·100 = 80;
        // at bar 3, (13−12)/(13−7)·100 = 16.67.
        assertSeries(listOf(null, null, 80f, 16.67f), WrCalculator.calculate("3", bars)[0])
    }

    @Test
    fun volumeAveragesRestartAfterAPlaceholder() {
        val bars = listOf(bar(1.0, 1.0, 1.0, 10.0), bar(1.0, 1.0, 1.0, 20.0), KEntity.obtainEmptyKEntity(),
            bar(1.0, 1.0, 1.0, 40.0), bar(1.0, 1.0, 1.0, 60.0))
        val (raw, avg2) = CjlCalculator.calculate("1,2", bars)
        assertSeries(listOf(10f, 20f, null, 40f, 60f), raw)
        // After the placeholder, bar 3 has only one volume, so there is no average, and bar 4
        // gives (40+60)/2 = 50.
        assertSeries(listOf(null, 15f, null, null, 50f), avg2)
    }

    @Test
    fun sarAcceleratesWithNewHighsAndFlipsWhenBroken() {
        val bars = listOf(bar(10.0, 8.0, 9.0), bar(11.0, 9.0, 10.5), bar(12.0, 10.0, 11.5), bar(12.5, 7.0, 7.5))
        val (rising, falling) = SarCalculator.calculate("2,10,20", bars)
        assertSeries(listOf(null, null, 8.3f, null), rising)
        assertSeries(listOf(null, null, null, 12f), falling)
    }
}
