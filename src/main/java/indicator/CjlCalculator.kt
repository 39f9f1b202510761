/*
 * Computes a moving average of volume with a running sum for each period, and restarts the sum at
 * each placeholder bar.
 */
package indicator

import com.github.brivelio.entities.KEntity

/**
 * Volume: one series per comma-separated period n, the n-bar average of the volume (n = 1 is the
 * volume itself). Null for placeholder bars and until n real bars are in the window.
 */
object CjlCalculator : IndicatorCalculator<Float?> {

    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        // A period that isn't an integer makes the whole param yield no series at all.
        val periods = try { param.split(",").map { it.trim().toInt() } } catch (e: Throwable) { emptyList() }
        return periods.map { n ->
            val result = MutableList<Float?>(input.size) { null }
            var start = 0
            var sum = 0.0
            for (i in input.indices) {
                if (input[i].flag == 1) {
                    start = i + 1
                    sum = 0.0
                    continue
                }
                sum += input[i].volume ?: 0.0
                // Once the window passes n bars, the oldest bar is dropped. With n = 3 and volumes
                // 10, 20, 30, 40, the third bar gets 60 / 3 = 20, then the sum becomes 90 and the
                // fourth bar gets 30.
                if (i - start + 1 > n) sum -= input[i - n].volume ?: 0.0
                if (n > 0 && i - start + 1 >= n) result[i] = (sum / n).toFloat()
            }
            result
        }
    }
}
