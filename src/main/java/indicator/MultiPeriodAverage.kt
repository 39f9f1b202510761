/*
 * Computes a simple moving average of close for each period, then averages those results per bar
 * into one output line. If any token fails to parse, the period list is empty and every output
 * slot is null.
 */
package indicator

import com.github.brivelio.entities.KEntity

import kotlin.math.max

/**
 * 对每个周期分别计算简单移动平均，再取各周期结果的平均值
 */
object MultiPeriodAverage : IndicatorCalculator<Float> {
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val periods = try {
            param.split(",").map {
                it.toInt()
            }
        } catch (t: Throwable) {
            emptyList<Int>()
        }
        val data = periods.mapIndexed { periodIndex, _ -> arrayListOf<Float?>().apply {
            for (index in input.indices) {
                val nodePeriod = periods.toIntArray()
                if (input[index].flag == 1) {
                    add(null)
                    continue
                }
                var sum = 0.0

                // Near the start the window is clipped at index 0 rather than left null. With
                // period 5 at index 1, bars 0 and 1 are summed and divided by 2. A null close adds
                // 0 but still counts in the size.
                add(input.subList(max(0, index - nodePeriod[periodIndex] + 1), index + 1).also { fit ->
                    fit.forEach { sum += it.close ?: 0.0  }
                }.let { (sum / it.size).toFloat() } )
            }
        }  }

        return listOf( arrayListOf<Float?>().apply {
            for (index in input.indices) {
                // A flagged bar is null in every period line, so its output is null.
                val cursor = data.map { it.get(index) }.filterNotNull()
                if (cursor.isEmpty()) {
                    add(null)
                    continue
                }
                add(cursor.average().toFloat())
            }
        })
    }
}
