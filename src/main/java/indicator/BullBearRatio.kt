/*
 * Produces four series. Index 0 is a bull/bear power ratio over the last tp bars. Indexes 1 to 3
 * are trailing averages of that ratio with periods mp1, mp2 and mp3. Bull power sums how far each
 * high sits above a typical price, and bear power sums how far each low sits below it.
 */
package indicator

import com.github.brivelio.entities.KEntity

/**
 * Bull Bear Ratio 牛熊比
 */
object BullBearRatio : IndicatorCalculator<Float> {
    override fun calculate(param: String, input: List<KEntity>): List<List<Float?>> {
        val params = param.split(",")
        val data = MutableList(4) { MutableList<Float?>(input.size) { null } }
        if (params.size != 4) return data

        val tp = params[0].toInt()
        // At least tp + 1 bars are required, because each bar is compared with the typical price
        // of the bar before it.
        if (input.size <= tp) return data

        val mp1 = params[1].toInt()
        val mp2 = params[2].toInt()
        val mp3 = params[3].toInt()

        val typicalPrices = input.map {
            (it.highPrice + it.lowPrice) / 2f
        }

        for (i in tp until input.size) {
            if (input[i].flag == 1) continue

            var bullPower = 0f
            var bearPower = 0f

            for (j in i - tp + 1..i) {
                // The typical price comes from the previous bar. Starting the outer loop at tp
                // keeps j - 1 at zero or above. For example, high 11 and low 9 against a previous
                // typical price of 10 add 1 to both powers.
                val typicalPrice = typicalPrices[j - 1]
                if (input[j].highPrice > typicalPrice) {
                    bullPower += input[j].highPrice - typicalPrice
                }

                if (input[j].lowPrice < typicalPrice) {
                    bearPower += (typicalPrice - input[j].lowPrice)
                }
            }

            // When there is no bear power, the ratio is 0 instead of a division by zero.
            val bbPower = if (bearPower != 0f) {
                bullPower / bearPower
            } else {
                0f
            }

            data[0][i] = bbPower
        }

        // Keeps a running sum: it adds each non-null ratio and subtracts the entry mp positions
        // back, with null counted as 0, then divides by mp. For ratios 1, 2, 3, 4 and mp 3, it
        // writes 2 at the third entry and 3 at the fourth. Nothing is written unless the series is
        // longer than mp.
        fun ema(data: MutableList<MutableList<Float?>>, mp: Int, index: Int) {
            if (data[0].size > mp) {
                var sum = 0f
                for (i in 0 until data[0].size) {
                    val value = data[0][i]
                    if (value != null) {
                        sum += value

                        if (i >= mp) {
                            val prevEma = data[0][i - mp] ?: 0f
                            sum -= prevEma
                        }

                        if (i >= mp - 1) {
                            data[index][i] = sum / mp
                        } else {
                            data[index][i] = null
                        }
                    }
                }
            }
        }

        ema(data, mp1, 1)
        ema(data, mp2, 2)
        ema(data, mp3, 3)

        return data
    }
}
