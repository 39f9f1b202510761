/*
 * Computes %K, the close's position within the high-low range of the last period bars on a scale
 * of 0 to 100, and %D, a short average of %K. The parameter must be a single integer; anything
 * else falls back to 14. Both lists gain exactly one entry per bar, so index i matches bar i.
 */
package indicator

import com.github.brivelio.entities.KEntity

/**
 * Stochastic Oscillator（随机指标）
 */
object StochasticOscillator : IndicatorCalculator<Float> {
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val period = param.toIntOrNull() ?: 14

        val kArray = arrayListOf<Float?>()
        val dArray = arrayListOf<Float?>()
        for (i in 0 until input.size) {
            if (i < period - 1 || input[i].flag == 1) {
                kArray.add(null)
                dArray.add(null)
                continue
            }

            val data = input.subList(i - period + 1, i + 1)
            var high = data.first().highPrice
            data.drop(1).forEach {
                high = maxOf(high, it.highPrice)
            }

            var low: Float = data.first().lowPrice
            data.drop(1).forEach {
                low = minOf(low, it.lowPrice)
            }

            val close = input[i].closePrice

            // A flat range yields null. A high of 20, a low of 10 and a close of 15 give 50.
            val k = if (high == low) null else (100 * (close - low) / (high - low))
            kArray.add(k)

            // Before bar period + 2, %D averages every non-null %K so far. After that it uses the
            // entries at i - 2 to i, which exist because kArray already holds i + 1 values.
            val dValue: Float = if (i < period + 2) {
                kArray.filterNotNull().average().toFloat()
            } else {
                kArray.subList(i - 2, i + 1).filterNotNull().average().toFloat()
            }
            dArray.add(dValue)
        }

        return listOf(kArray, dArray)
    }
}
