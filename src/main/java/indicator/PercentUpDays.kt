/*
 * Computes the percentage of up-closing bars over a trailing window, plus a moving average of that
 * percentage, from param "period,ma".
 */
package indicator

import com.github.brivelio.entities.KEntity

object PercentUpDays : IndicatorCalculator<Float?> {
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        // Parts are parsed as decimals and then truncated to integers; a non-numeric part throws
        // NumberFormatException.
        val ns = param.split(",").map { it.toDouble() }
        if (ns.size != 2) return emptyList()
        val period = ns[0].toInt()
        val ma = ns[1].toInt()
        val result1 = mutableListOf<Float?>()
        val result2 = mutableListOf<Float?>()
        for (i in input.indices) {
            if (i < period - 1 || input[i].flag == 1) {
                result1.add(null)
                result2.add(null)
            } else {
                val totalCount = period
                var upCount = 0
                for (j in i-period+1..i) {
                    val xi = input[j].closePrice
                    // The first bar is compared with 0, so any positive close counts as up.
                    val preXi = if (j > 0) input[j-1].closePrice else 0f
                    if (xi > preXi) upCount += 1
                }
                // Example: 3 up bars in a period of 5 give 60.
                val p = if (totalCount > 0) upCount.toFloat() / totalCount.toFloat() * 100.0f else 0f
                result1.add(p)
                if (i >= ma - 1) {
                    // For ma of at least 1, the slice includes the value just added, so skipping
                    // nulls from flagged or early bars never leaves it empty.
                    val m =  result1.slice(i - ma + 1..i).filterNotNull().average().toFloat()
                    result2.add(m)
                } else {
                    result2.add(null)
                }
            }
        }
        return listOf(result1, result2)
    }
}
