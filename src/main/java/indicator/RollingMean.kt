/*
 * Computes a rolling mean of close, one series for each comma-separated period in param. Each
 * close is added to a running sum, and the oldest close is subtracted once the window is full. A
 * bar with flag 1 yields null and clears every sum, so the next bar starts a new window.
 */
package indicator

import com.github.brivelio.entities.KEntity

object RollingMean : IndicatorCalculator<Float?> {
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val _params = param.split(",")
        val periods = try { _params.map { it.toInt() }} catch (e: Throwable) { emptyList() }
        val result = List(periods.size) { MutableList<Float?>(input.size) { null }}
        val fromPos = MutableList(periods.size) { 0 }
        val toPos = MutableList(periods.size) { 0 }
        val currentSum = MutableList(periods.size) { 0f }
        for (i in input.indices) {
            if (input[i].flag == 1) {
                for (j in periods.indices) {
                    result[j][i] = null
                    currentSum[j] = 0f
                }
                continue
            }
            for (j in periods.indices) {
                val period = periods[j]
                if (i == 0 || input[i-1].flag == 1) fromPos[j] = i
                toPos[j] = i
                currentSum[j] += input[i].closePrice
                val actualPeriodsCount = toPos[j] - fromPos[j] + 1
                // Output appears only when exactly period bars since the start of the run are in
                // the window. With period 2, closes 4 and 6 give 5; the sum then drops to 6 and
                // fromPos advances.
                if (actualPeriodsCount == period) {
                    result[j][i] = currentSum[j] / period
                    currentSum[j] -= input[fromPos[j]].closePrice
                    fromPos[j] += 1
                } else {
                    result[j][i] = null
                }
            }
        }
        return result
    }
}
