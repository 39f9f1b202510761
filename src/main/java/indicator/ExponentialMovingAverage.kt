/*
 * Builds one EMA line of closing prices for each comma-separated period. Any token that fails to
 * parse empties the period list, so no lines are produced. Flagged bars are null.
 */
package indicator

import com.github.brivelio.entities.KEntity

/**
 * 指数平均线 EMA
 *
 * The first data point is simply
 * the current price itself, because there is no prior EMA available.
 */
object ExponentialMovingAverage : IndicatorCalculator<Float> {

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
                if (input[index].flag == 1) {
                    add(null)
                    continue
                }

                val period = periods[periodIndex] // 不同的MA线条
                if (index==0) {
                    add(input[index].closePrice)
                } else {
                    // A bar that follows a flagged bar restarts from its own close, since there is
                    // no previous value to smooth from.
                    if (input[index-1].flag == 1) {
                        add(input[index].closePrice)
                        continue
                    }
                    // this[index - 1] reads the line being built, which has exactly index entries
                    // at this point. With period 3 both weights are 0.5, so a previous value of 10
                    // and a close of 12 give 11.
                    val point = (2f / (period + 1)) * input[index].closePrice + ((period - 1) / (1f + period)) * (this[index - 1] ?: 0f)
                    add(point)
                }
            }
        }  }
        return data
    }
}
