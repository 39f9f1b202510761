/*
 * Scans, for each period, a window of the last n real bars, and restarts after any placeholder so
 * that a window never spans one.
 */
package indicator

import com.github.brivelio.entities.KEntity

/**
 * Williams %R, one series per comma-separated period n:
 * (highest high of n bars - close) / (highest high - lowest low) * 100. Null for placeholder bars
 * and until n real bars are in the window.
 */
object WrCalculator : IndicatorCalculator<Float?> {

    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val periods = try { param.split(",").map { it.trim().toInt() } } catch (e: Throwable) { emptyList() }
        return periods.map { n ->
            val result = MutableList<Float?>(input.size) { null }
            var start = 0
            for (i in input.indices) {
                if (input[i].flag == 1) {
                    start = i + 1
                    continue
                }
                // Non-positive periods leave their series all null.
                if (n <= 0 || i - start + 1 < n) continue
                val window = input.subList(i - n + 1, i + 1)
                val hh = window.maxOf { it.highPrice }
                val ll = window.minOf { it.lowPrice }
                // A flat window would divide by zero, so it gives 0. Otherwise high 12, low 8 and
                // close 9 give (12 - 9) / 4 × 100 = 75.
                result[i] = if (hh == ll) 0f else (hh - input[i].closePrice) / (hh - ll) * 100f
            }
            result
        }
    }
}
