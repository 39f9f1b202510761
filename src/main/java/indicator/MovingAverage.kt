/*
 * Computes simple moving averages of close, one series for each comma-separated period in param.
 * Each period keeps a running sum instead of re-adding its window. A bar with flag 1 yields null
 * and clears every sum, and the bars after it start a fresh window.
 */
package indicator

import com.github.brivelio.entities.KEntity

object MovingAverage : IndicatorCalculator<Float?> {

    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val mas = param.split(",")
        // If any part is not an integer, no periods are parsed and the result has no series.
        val _params = try { mas.map { it.toInt() }} catch (e: Throwable) { emptyList() }
        val result = List(_params.size) { MutableList<Float?>(input.size){ null }}
        val prePos = MutableList(_params.size) { 0 }
        val lastPos = MutableList(_params.size) { 0 }
        val ma = MutableList(_params.size) { 0f }
        for (i in input.indices) {
            if (input[i].flag == 1) {
                for (j in _params.indices) {
                    val n = _params[j]
                    result[j][i] = null
                    ma[j] = 0f
                }
                continue
            }
            for (j in _params.indices) {
                val n = _params[j]
                if (i == 0 || input[i-1].flag == 1) prePos[j] = i
                lastPos[j] = i
                ma[j] += input[i].closePrice
                val count = lastPos[j] - prePos[j] + 1
                if (count  == n) {
                    result[j][i] = ma[j] / n
                    // Example with n = 3: closes 1, 2 and 3 output 2, and removing the oldest
                    // leaves a sum of 5, so a next close of 4 gives 9/3 = 3.
                    ma[j] = ma[j] - input[prePos[j]].closePrice
                    prePos[j] += 1
                } else {
                    result[j][i] = null
                }
            }
        }
        return result
    }
}
