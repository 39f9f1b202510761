/*
 * Runs the indicator calculators on five closes and checks them against hand-worked values. The
 * closes are 10, 11, 12, 11 and 13, with high and low one either side and volumes 100 to 500. Each
 * calculator takes comma-separated parameters and the bars, and returns a list of series aligned
 * with the bars. A null means no value, from warm-up or from an empty bar.
 */
package indicator

import com.github.brivelio.entities.KEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The indicator calculations the charts draw, checked against values worked out by hand. */
@RunWith(RobolectricTestRunner::class)
class IndicatorCalculationsTest {
    private val closes = listOf(10.0, 11.0, 12.0, 11.0, 13.0)

    /** Bars with high = close + 1, low = close - 1 and volumes 100, 200, ... */
    private fun bars(vararg c: Double?) = c.mapIndexed { i, close ->
        if (close == null) KEntity.obtainEmptyKEntity(i.toLong())
        else KEntity(i.toLong(), 0L, null, close + 1, close - 1, close, close, 100.0 * (i + 1))
    }

    private fun assertSeries(expected: List<Float?>, actual: List<Float?>) {
        assertEquals(expected.size, actual.size)
        expected.zip(actual).forEach { (e, a) -> if (e == null) assertNull(a) else assertEquals(e, a!!, 0.001f) }
    }

    @Test
    fun movingAveragesWarmUpAndRestartAfterAnEmptyBar() {
        val input = bars(*closes.toTypedArray())
        // MA3 at bar 2 is (10+11+12)/3 = 11, and at bar 3 it is (11+12+11)/3 ≈ 11.333. The EMA
        // weight is 2/(3+1) = 0.5, so the values run 10, 10.5, 11.25, 11.125 and 12.0625.
        assertSeries(listOf(null, null, 11f, 11.3333f, 12f), MovingAverage.calculate("3", input)[0])
        assertSeries(listOf(10f, 10.5f, 11.25f, 11.125f, 12.0625f), ExponentialMovingAverage.calculate("3", input)[0])
        // an empty bar gives no value and the window starts again after it
        assertSeries(listOf(null, 10.5f, null, null, 12.5f, 13.5f),
            MovingAverage.calculate("2", bars(10.0, 11.0, null, 12.0, 13.0, 14.0))[0])
        // an unparsable period gives no series
        assertEquals(0, MovingAverage.calculate("x", input).size)
    }

    @Test
    fun macdFromAveragesAndFromExponentialAverages() {
        val input = bars(*closes.toTypedArray())
        val simple = Macd.calculate("2,3,2", input)
        // The difference of MA2 and MA3: at bar 2 it is 11.5 − 11 = 0.5, at bar 3 11.5 − 11.333 ≈
        // 0.167, and at bar 4 12 − 12 = 0.
        assertSeries(listOf(null, null, 0.5f, 0.16667f, 0f), simple[0])
        assertSeries(listOf(null, null, 0.5f, 0.33333f, 0.08333f), simple[1])
        val ema = MacdIndicator.calculate("2,3,2", input)
        assertSeries(listOf(0f, 0.16667f, 0.30556f), ema[0].take(3))
        assertSeries(listOf(0f, 0.11111f, 0.24074f), ema[1].take(3))
        assertSeries(listOf(0f, 0.11111f, 0.12963f), ema[2].take(3))
        // fewer than three periods
        assertEquals(0, MacdIndicator.calculate("12,26", input).size)
    }

    @Test
    fun oscillators() {
        val input = bars(*closes.toTypedArray())
        val kdj = KdjIndicator.calculate("3,3,3", input)
        assertSeries(listOf(50f, 55.556f, 62.037f), kdj[0].take(3))
        assertSeries(listOf(50f, 51.852f, 55.247f), kdj[1].take(3))
        assertSeries(listOf(50f, 62.963f, 75.617f), kdj[2].take(3))
        assertSeries(listOf(0f, 100f, 100f, 42.857f, 82.609f), RsiIndicator.calculate("2", input)[0])
        assertSeries(listOf(null, null, 100f, -50f, 100f), CommodityChannelIndex.calculate("3", input)[0])
        // after an empty bar RSI starts again from no move, and KDJ from the first bar it has
        assertSeries(listOf(0f, null, 0f, 100f), RsiIndicator.calculate("2", bars(10.0, null, 11.0, 12.0))[0])
        assertEquals(16.667f, KdjIndicator.calculate("3,3,3", bars(null, 10.0, 11.0))[0][1]!!, 0.001f)
    }

    @Test
    fun volumeAndBands() {
        val input = bars(*closes.toTypedArray())
        // OBV adds the volume on an up close and subtracts it on a down close: 0, +200, +300 →
        // 500, −400 → 100, +500 → 600.
        assertSeries(listOf(0f, 200f, 500f, 100f, 600f), ObvIndicator.calculate("", input)[0])
        val boll = BollingerBands.calculate("3,2,3", input)
        assertEquals(11f, boll[0][2]!!, 0.001f)
        // The middle of 11 ± 2 times the population deviation of 10, 11 and 12 (√(2/3) ≈ 0.8165).
        assertEquals(12.633f, boll[1][2]!!, 0.001f)
        assertEquals(9.367f, boll[2][2]!!, 0.001f)
        // a middle-line period longer than the band window: the bars before it stay empty
        val longMiddle = BollingerBands.calculate("2,2,4", input)
        // The middle line is MA4: (10+11+12+11)/4 = 11 at bar 3, then (11+12+11+13)/4 = 11.75.
        assertSeries(listOf(null, null, null, 11f, 11.75f), longMiddle[0])
        assertSeries(listOf(null, null, null, 12.5f, 14f), longMiddle[1])
        assertSeries(listOf(null, null, null, 10.5f, 10f), longMiddle[2])
        // BOLL needs exactly three parameters
        assertNull(BollingerBands.calculate("20,2", input)[0][4])
    }
}
