/*
 * Returns two lines. Index 0 is a short simple moving average of close minus a long one. Index 1
 * averages that difference over avgPeriod bars. movingAverage stores each window mean at the
 * window's last bar. Tokens that are not integers are dropped, which shifts the later parameters
 * forward.
 */
package indicator

import com.github.brivelio.entities.KEntity

/**
 * MACD(Moving Average Convergence/Divergence 指数平滑异同平均线)
 */
object Macd : IndicatorCalculator<Float> {
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        // MACD
        val data = MutableList(2) { MutableList<Float?>(input.size) { null } }

        fun movingAverage(data: List<KEntity>, interval: Int): List<Float?> {
            val movingAverageList = MutableList<Float?>(data.size) { null }

            // With fewer bars than the interval the whole list stays null, and the subtraction
            // below reads each null as 0.
            if (data.size < interval) {
                return movingAverageList
            }

            for (i in 0..data.size - interval) {
                // 计算移动平均值
                val sum = data.subList(i, i + interval).map { it.close ?: 0.0 }.sum()
                val movingAverage = (sum / interval).toFloat()

                // 将移动平均值添加到列表中
                movingAverageList[i + interval - 1] = movingAverage
            }

            return movingAverageList
        }

        val parameters = param.split(",").mapNotNull { it.toIntOrNull() }
        // 需要短期、长期和平均三个周期参数
        if (parameters.size < 3 || input.isEmpty()) return data

        val shortPeriod = parameters[0]
        val longPeriod = parameters[1]
        val avgPeriod = parameters[2]
        val shortEMA = movingAverage(input, shortPeriod) // 短期移动平均线
        val longEMA = movingAverage(input, longPeriod) // 长期移动平均线

        for (i in input.indices) {
            if (i < longPeriod - 1) {
                continue
            }

            if (input[i].flag == 1) continue
            // 计算MACD值
            val macd = (shortEMA[i] ?: 0f) - (longEMA[i] ?: 0f)
            // From bar longPeriod - 1 onward, every unflagged bar gets a difference, so index 0 is
            // non-null at i whenever this line runs.
            data[0][i] = macd

            // 计算移动平均线值
            if (i < avgPeriod - 1) {
                continue
            }

            // Only non-null differences are averaged, so flagged bars and bars before longPeriod -
            // 1 shrink the sample instead of counting as zero.
            val macdSma = data[0].subList(i - avgPeriod + 1, i + 1).filterNotNull().average().toFloat()
            data[1][i] = macdSma
        }
        return data
    }
}
