package com.peltalix.www.utils

/**
 * 按时间加权的均价：本笔价格按距上一笔的时间加权，之前的均价按之前累计的时间加权
 */
object VolumeCalculator {
    fun weightedAverage(weightedPrice: Double, gap: Double, weightedPrevious: Double, previousWeight: Double): Double =
        (weightedPrice + weightedPrevious) / (gap + previousWeight)
}
