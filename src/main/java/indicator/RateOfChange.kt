/*
 * For each integer period, gives the percentage distance of each close from a simple average of
 * closes, one line per period. simpleAverage stores each window's mean at the window's first
 * index. The loop pairs ma[j] with the close at j + period - 1, which is that window's last bar.
 */
package indicator

import com.github.brivelio.entities.KEntity

/**
 * Rate of Change
 */
object RateOfChange : IndicatorCalculator<Float> {
    /**
     * @param param 逗号分隔的MA周期值，每个周期计算一条ROC线
     */
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        // ROC
        val parameters = param.split(",").mapNotNull { it.toIntOrNull() }
        val roc = MutableList(parameters.size) { MutableList<Float?>(input.size) { null } }

        if (parameters.isNotEmpty() && input.isNotEmpty()) {
            for (i in parameters.indices) {
                val maParameter = parameters[i]
                val ma = simpleAverage(input, maParameter)
                // 计算ROC值
                val rateOfChange = MutableList<Float?>(input.size) { null }
                // When the period is longer than the input, this count is zero or negative and the
                // line stays all null.
                val size = input.size - maParameter + 1
                for (j in 0 until size) {
                    val index = j + maParameter - 1
                    if (input[index].flag == 1) continue
                    // 计算收盘价相对于MA的变化率
                    val maEntity = ma[j] ?: continue
                    val closePrice = input[index].closePrice
                    // Averages at or below zero are left null. For example, an average of 50 and a
                    // close of 55 give 10.
                    if (maEntity > 0) {
                        val priceChange = (closePrice - maEntity) / maEntity * 100
                        rateOfChange[index] = priceChange
                    }
                }
                roc[i] = rateOfChange
            }
        }

        return roc
    }

    /**
     * 计算K线数据的平均值（简单移动平均线）
     *
     * @param data     包含K线数据的列表
     * @param interval 计算平均值的周期
     * @return 包含SMA数据的列表
     */
    private fun simpleAverage(data: List<KEntity>, interval: Int): List<Float?> {
        val smaList = MutableList<Float?>(data.size) { null }
        for (i in 0..data.size - interval) {
            // A window whose first bar is flagged gets no mean, and calculate then skips its last
            // bar through the null ma entry.
            if (data[i].flag == 1) continue
            val sum = data.subList(i, i + interval).map { it.close ?: 0.0 }.sum()
            val sma = sum / interval
            smaList[i] = sma.toFloat()
        }
        return smaList
    }
}
