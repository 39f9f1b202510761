/*
 * Computes on-balance volume as a single running series; param is not read.
 */
package indicator

import com.github.brivelio.entities.KEntity

object ObvIndicator : IndicatorCalculator<Float?> {
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        if (input.isEmpty()) return listOf(emptyList())
        val result = mutableListOf<MutableList<Float?>>(MutableList(input.size) { null })
        for (i in input.indices) {
            if (input[i].flag == 1) continue
            val close = input[i].closePrice
            val volume = input[i].volume?.toFloat() ?: 0f
            var currentObvVal = 0f
            if (i > 0) {
                val val1 = input[i-1].closePrice
                val val2 = result[0][i-1] ?: 0f
                // Volume is added when the close rises above the previous bar's close and
                // subtracted when it falls: a previous OBV of 1000, a volume of 200 and a higher
                // close give 1200.
                val vol = when {
                    close > val1 -> volume
                    close < val1 -> -volume
                    else -> 0f
                }
                // The first bar starts at 0, and a null previous value, left by a flagged bar,
                // counts as 0.
                currentObvVal = val2 + vol
            }
            result[0][i] = currentObvVal
        }
        return result
    }
}
