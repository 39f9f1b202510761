/*
 * Computes MACD from param "fast,slow,signal": DIF is the fast minus the slow exponential average
 * of close, DEA averages DIF, and the histogram is 2·(DIF − DEA). A bar with flag 1 breaks the
 * series, and the next bar restarts both averages from its own close with all three outputs set to
 * 0.
 */
package indicator

import com.github.brivelio.entities.KEntity

object MacdIndicator : IndicatorCalculator<Float?> {

    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val _params = param.split(",")
        val n1 = try { _params[0].toInt() } catch (e: Throwable) { null }
        val n2 = try { _params[1].toInt() } catch (e: Throwable) { null }
        val n3 = try { _params[2].toInt() } catch (e: Throwable) { null }
        // A missing or non-integer part makes the whole result an empty list.
        if (n1 == null || n2 == null || n3 == null) return emptyList()
        val result = List(3) { MutableList<Float?>(input.size) {null} }
        // MACD（Moving Average Convergence and Divergence）指标
        var ema1 = 0f
        var ema2 = 0f
        for (i in input.indices) {
            if (input[i].flag == 1) {
                result[0][i] = null
                result[1][i] = null
                result[2][i] = null
                continue
            }
            if (i == 0 || input[i-1].flag == 1) {
                result[0][i] = 0f
                result[1][i] = 0f
                result[2][i] = 0f
                ema1 = input[i].closePrice
                ema2 = input[i].closePrice
                continue
            }
            val cur = input[i]
            // The weight on the new close is 2/(n+1): with n1 = 12 it is 2/13, and the previous
            // average keeps 11/13.
            ema1 = 2f / (n1+1) * cur.closePrice + (n1 - 1f) / (n1 + 1f) * ema1
            ema2 = 2f / (n2+1) * cur.closePrice + (n2 - 1f) / (n2 + 1f) * ema2
            val dif = ema1 - ema2
            // The previous DEA cannot be null here, because this step runs only when the previous
            // bar did not have flag 1.
            val dea = 2f / (n3+1) * dif + (n3 - 1f) / (n3 + 1f) * result[1][i-1]!!
            result[0][i] = dif
            result[1][i] = dea
            result[2][i] = 2 * (dif - dea)
        }
        return result
    }
}
