/*
 * Computes three series aligned to the input bars. Index 0 is a simple average of close over the
 * averaging period. Indexes 1 and 2 are the upper and lower bands, placed a multiple of the
 * standard deviation above and below the close average over the calculation window. A slot stays
 * null until enough bars exist for both periods, and for bars with flag 1.
 */
package indicator

import com.github.brivelio.entities.KEntity

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Bollinger Bands
 */
object BollingerBands : IndicatorCalculator<Float> {
    /**
     * @param param 第0个参数为计算窗口大小，第1个参数为标准差倍数，第2个参数为平均周期，用逗号分隔
     */
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val parameters = param.split(",")
        val data = MutableList(3) { MutableList<Float?>(input.size) { null } }
        // Unless there are exactly three comma-separated values, the all-null lists are returned
        // unchanged.
        if (parameters.size != 3) return data

        // toInt throws NumberFormatException on any token that is not a plain integer.
        val parameterList = parameters.map { it.toInt() }
        val calculationWindow = parameterList[0]  // 计算窗口大小
        // Because this is an Int, only whole multipliers parse; "2.5" makes toInt throw.
        val stdMultiplier = parameterList[1]      // 标准差倍数
        val averagePeriod = parameterList[2]      // 平均周期
        val size = input.size

        for (i in 0 until size) {
            // 等待数据直到窗口大小的数据可用  
            if (i < maxOf(calculationWindow, averagePeriod) - 1) continue
            // A flagged bar gets no output, but its close still enters the windows of later bars.
            if (input[i].flag == 1) continue

            // 计算价格平均值  
            fun average(): Double {
                var sum = 0.0
                input.subList(i - calculationWindow + 1, i + 1).forEach {
                    // A null close counts as 0.0, yet the divisor stays the full window size.
                    sum += it.close ?: 0.0
                }
                return sum / calculationWindow
            }
            val priceAverage = average()

            // 计算标准差  
            fun standardDeviation(average: Double): Double {
                var sumOfSquaredDiffs = 0.0
                input.subList(i - calculationWindow + 1, i + 1).forEach {
                    sumOfSquaredDiffs += power((it.close ?: 0.0) - average, 2)
                }
                // This divides by the window size, not by window minus one. For closes 1, 2, 3 the
                // mean is 2, the squared differences sum to 2, and the deviation is sqrt(2/3) ≈
                // 0.816; with multiplier 2 the bands are about 0.37 and 3.63.
                return sqrt(sumOfSquaredDiffs / calculationWindow)
            }
            val standardDeviation = standardDeviation(priceAverage)

            // 计算上轨和下轨  
            val upperBand = priceAverage + stdMultiplier * standardDeviation
            val lowerBand = priceAverage - stdMultiplier * standardDeviation

            // 计算平均周期内的价格平均值  
            fun averageDataForWindow(): Double {
                var sum = 0.0
                input.subList(i - averagePeriod + 1, i + 1).forEach {
                    sum += it.close ?: 0.0
                }
                return sum / averagePeriod
            }
            val averageData = averageDataForWindow()

            // The middle line comes from averagePeriod, so it matches the band centre only when
            // the two periods are equal.
            data[0][i] = averageData.toFloat()
            data[1][i] = upperBand.toFloat()
            data[2][i] = lowerBand.toFloat()
        }
        return data
    }


    private fun power(p: Double, exp: Int): Double {
        return p.pow(exp)
    }
}
