/*
 * Runs the Parabolic SAR over the real bars only, skipping placeholders by index, and writes each
 * SAR into whichever series matches the trend at that bar.
 */
package indicator

import com.github.brivelio.entities.KEntity

/**
 * Parabolic SAR. [param] "n,step,max": the first trend is read from the first n bars, the
 * acceleration starts at step % and grows by step % at each new extreme up to max %.
 * Series 0 holds the SAR under a rising trend, series 1 over a falling one.
 */
object SarCalculator : IndicatorCalculator<Float?> {

    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val p = try { param.split(",").map { it.trim().toInt() } } catch (e: Throwable) { emptyList() }
        val rising = MutableList<Float?>(input.size) { null }
        val falling = MutableList<Float?>(input.size) { null }
        // Fewer than three numbers, or a non-positive n, leave both series all null.
        if (p.size < 3 || p[0] <= 0) return listOf(rising, falling)
        val n = p[0]
        // The param numbers are percents, so "4,2,20" gives a step of 0.02 and a maximum of 0.2.
        val step = p[1] / 100f
        val maxAf = p[2] / 100f
        val bars = input.indices.filter { input[it].flag != 1 }
        // The first n real bars seed the trend, so there must be at least one more bar to get a
        // value; the seed bars themselves stay null.
        if (bars.size <= n) return listOf(rising, falling)
        val first = bars.take(n).map { input[it] }
        var up = first.last().closePrice >= first.first().closePrice
        var sar = if (up) first.minOf { it.lowPrice } else first.maxOf { it.highPrice }
        var ep = if (up) first.maxOf { it.highPrice } else first.minOf { it.lowPrice }
        var af = step
        for (k in n until bars.size) {
            val bar = input[bars[k]]
            // Each bar moves the SAR toward the extreme: sar 10, ep 12 and af 0.02 give 10 + 0.02
            // × 2 = 10.04.
            sar += af * (ep - sar)
            if (up && bar.lowPrice < sar || !up && bar.highPrice > sar) {
                // the trend turns: the SAR jumps to the old extreme
                up = !up
                sar = ep
                ep = if (up) bar.highPrice else bar.lowPrice
                af = step
            } else if (up && bar.highPrice > ep || !up && bar.lowPrice < ep) {
                ep = if (up) bar.highPrice else bar.lowPrice
                af = minOf(af + step, maxAf)
            }
            if (up) rising[bars[k]] = sar else falling[bars[k]] = sar
        }
        return listOf(rising, falling)
    }
}
