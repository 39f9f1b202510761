/*
 * Computes RSI, one series for each comma-separated period in param, as 100·up/(up + down) from
 * smoothed averages of gains and losses. A bar with flag 1 yields null and resets the averages,
 * the run count cn and preItem, so each run starts over.
 */
package indicator

import com.github.brivelio.entities.KEntity
import kotlin.math.max
import kotlin.math.min

object RsiIndicator : IndicatorCalculator<Float?> {
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val _params = param.split(",")
        val ns = try {_params.map { it.toInt() }  } catch (e: Throwable) {  emptyList() }
        val result = List(ns.size) { MutableList<Float?>(input.size){ null }}
        val avgUpList = MutableList(ns.size) { 0f }
        val avgDownList = MutableList(ns.size) { 0f }
        var preItem: KEntity? = null
        var cn = 0
        for (i in input.indices) {
            if (input[i].flag == 1) {
                for (j in ns.indices) {
                    avgUpList[j] = 0f
                    avgDownList[j] = 0f
                    result[j][i] = null
                }
                cn = 0
                preItem = null
                continue
            }
            val item = input[i]
            for ((idx, n) in ns.withIndex()) {
                // The first bar of a run after a gap has no previous bar, so its diff is 0.
                val closeDiff = if (i == 0 || preItem == null) { 0f } else { item.closePrice - (preItem?.closePrice ?: 0f) }
                val sumUp = avgUpList[idx]
                val sumDown = avgDownList[idx]
                // validN grows with the run length up to n, so the early bars of a run average
                // over fewer bars.
                val validN = min(cn+1, n)
                // Example: with n = 14 and 20 bars in the run, a previous average gain of 1.0 and
                // a gain of 0.5 give (0.5 + 13·1.0)/14 ≈ 0.96.
                val up = (max(closeDiff, 0f) + if (validN == 1) { 0f } else { (validN-1) * sumUp }) / validN.toFloat()
                val down = ((if (validN == 1) { 0f } else { (validN-1) * sumDown }) + max(-closeDiff, 0f)) / validN.toFloat()
                // Output is 0 on the first bar and whenever both averages are 0.
                val r = if (i != 0 && (up + down) != 0.toFloat()) { 100 * up / (up + down) } else { 0f }
                result[idx][i] = r
                avgUpList[idx] = up
                avgDownList[idx] = down
            }
            cn += 1
            preItem = item
        }
        return result
    }
}
