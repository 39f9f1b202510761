package indicator

import com.github.brivelio.entities.KEntity

import kotlin.math.abs

/**
 * Commodity Channel Index
 */
object CommodityChannelIndex : IndicatorCalculator<Float> {
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val params = param.split(",")
        val period = params[0].toInt()

        val typicalPrice = input.map {
            if (it.flag == 1) null else (it.highPrice + it.lowPrice + it.closePrice) / 3.0f
        }

        val data = mutableListOf(MutableList<Float?>(input.size) { null })

        for (i in input.indices) {
            if (i < period - 1) continue
            if (input[i].flag == 1) continue

            // The end index is exclusive, so the window holds the period bars ending at bar i;
            // flagged bars are removed, shrinking the sample.
            val subData = typicalPrice.subList(i - period + 1, i + 1).filterNotNull()

            val mean = subData.average().toFloat()
            val deviations = subData.map { abs(it - mean) }
            val meanDeviation = deviations.average().toFloat()
            // A flat window gives zero mean deviation and a null value instead of dividing by
            // zero.
            val cciValue = if (meanDeviation == 0.0f || typicalPrice[i] == null) {
                null
            } else {
                (typicalPrice[i]!! - mean) / (0.015f * meanDeviation)
            }
            data[0][i] = cciValue
        }

        return data
    }
}
