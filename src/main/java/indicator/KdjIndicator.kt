/*
 * Computes the K, D and J lines of the KDJ oscillator from param "window,kSmoothing,dSmoothing".
 * Each bar without flag 1 gets a raw stochastic value (RSV) from the trailing window's high, low
 * and close; K smooths RSV, D smooths K, and J is 3K − 2D.
 */
package indicator

import com.github.brivelio.entities.KEntity
import kotlin.math.max
import kotlin.math.min

object KdjIndicator : IndicatorCalculator<Float?> {
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val _params = param.split(",").map { it.toInt() }
        if (_params.size != 3) return listOf(emptyList(), emptyList(), emptyList())
        val result = List(_params.size) { MutableList<Float?>(input.size) { null }}
        val n = mutableListOf<KEntity>()
        val m1 = 1.toDouble() / _params[1].toDouble()
        val m2 = 1.toDouble() / _params[2].toDouble()
        val rsv = mutableListOf<Float>()
        for (i in input.indices) {
            if (input[i].flag == 1) continue
            val cur = input[i]
            n += cur
            var maxHigh = 0f
            var minLow = Float.MAX_VALUE
            n.forEach { 
                val high = it.highPrice
                val low = it.lowPrice
                maxHigh = max(high, maxHigh)
                minLow =  min(low, minLow) 
            }
            val close = cur.closePrice
            // Example: a window high of 12, low of 8 and close of 11 give (11 − 8)/(12 − 8)·100 =
            // 75; a flat window gives 0 instead of dividing by zero.
            rsv += if (maxHigh == minLow) 0f else (close - minLow) / (maxHigh - minLow) * 100.0f
            // Dropping the oldest bar only after the calculation keeps the window at most
            // params[0] bars long.
            if (n.size == _params[0]) n.removeAt(0)
            if (i == 0) {
                result[0][i] = rsv.last()
                result[1][i] = rsv.last()
                result[2][i] = (result[0][i] ?: 0f) * 3f - (result[1][i] ?: 0f) * 2f
            } else {
                // With m1 = 1/3, a previous K of 50 and an RSV of 75 give K ≈ 58.3; a null
                // previous value, left by a flagged bar, counts as 0.
                val kt = (1 - m1) * (result[0][i - 1] ?: 0f) + rsv.last() * m1
                result[0][i] = kt.toFloat()
                val dt = (1 - m2) * (result[1][i - 1] ?: 0f) + m2*kt
                result[1][i] = dt.toFloat()
                val jt = 3 * kt - 2 * dt
                result[2][i] = jt.toFloat()
            }
        }
        return result
    }

}
