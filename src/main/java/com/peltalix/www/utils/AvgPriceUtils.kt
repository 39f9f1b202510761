/*
 * Averages two lots as total amount over total weight, so (100 + 50) / (2 + 1) gives 50.
 */
package com.peltalix.www.utils

/**
 * 加权均价：两段（金额、权重）合并后的均价
 */
object AvgPriceUtils {
    fun calculate(amount: Double, weight: Double, prevAmount: Double, prevWeight: Double): Double =
        (amount + prevAmount) / (weight + prevWeight)
}
