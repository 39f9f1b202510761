package com.github.brivelio

import com.github.brivelio.util.FormatUtils

/**
 * 指标值标签回调，用于将指标值格式化为可读字符串
 */
object IndicatorLabels {

    /**
     * MA 值标签回调，周期固定为 5,10,20,40,600
     *
     * @param index 系列索引（0, 1, 2, ...），对应 MA 周期列表中的位置
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val maLabel = { index: Int, value: Any? ->
        val periods = "5,10,20,40,600".split(",").map { it.trim() }
        val label = periods[index]
        "MA$label:${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * EMA 值标签回调，周期固定为 5,10,20,30,60
     *
     * @param index 系列索引（0, 1, 2, ...），对应 EMA 周期列表中的位置
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val emaLabel = { index: Int, value: Any? ->
        val periods = "5,10,20,30,60".split(",").map { it.trim() }
        val label = periods[index]
        "EMA$label:${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * SAR 值标签回调（固定参数）
     *
     * @param index 系列索引
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val sarLabel = { index: Int, value: Any? ->
        val periods = "4,2,20".split(",").map { it.trim() }
        val label = periods[index]
        "SAR$label:${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * BOLL 值标签回调，按系列索引映射 MID / UPPER / LOWER
     *
     * @param index 系列索引（0=MID, 1=UPPER, 2=LOWER）
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val bollLabel = { index: Int, value: Any? ->
        val labels = listOf("MID:", "UPPER:", "LOWER:")
        val prefix = labels.getOrElse(index) { "" }
        "$prefix${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * MACD 值标签回调，按系列索引映射 DIF / DEA / MACD
     *
     * @param index 系列索引（0=DIF, 1=DEA, 2=MACD）
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val macdLabel = { index: Int, value: Any? ->
        val labels = listOf("DIF:", "DEA:", "MACD:")
        val prefix = labels.getOrElse(index) { "" }
        "$prefix${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * BBI 值标签回调（单系列固定参数）
     *
     * 注意：BBI 标签不带索引后缀（单系列），与其他指标格式不同。
     *
     * @param index 系列索引
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val bbiLabel = { index: Int, value: Any? ->
        "BBI:${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * PB 值标签回调（固定参数）
     *
     * @param index 系列索引
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val pbLabel = { index: Int, value: Any? ->
        val periods = "4,6,9,13,18,24".split(",").map { it.trim() }
        val label = periods[index]
        "PB$label:${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * KDJ 值标签回调，按系列索引映射 K / D / J
     *
     * @param index 系列索引（0=K, 1=D, 2=J）
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val kdjLabel = { index: Int, value: Any? ->
        val labels = listOf("K:", "D:", "J:")
        val prefix = labels.getOrElse(index) { "" }
        "$prefix${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * KD 值标签回调，按系列索引映射 K / D
     *
     * @param index 系列索引（0=K, 1=D）
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val kdLabel = { index: Int, value: Any? ->
        val labels = listOf("K:", "D:")
        val prefix = labels.getOrElse(index) { "" }
        "$prefix${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * BIAS 值标签回调（固定参数）
     *
     * @param index 系列索引
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val biasLabel = { index: Int, value: Any? ->
        val periods = "6,12,24".split(",").map { it.trim() }
        val label = periods[index]
        "BIAS$label:${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * PSY 值标签回调，按系列索引映射 PSY / PSYMA
     *
     * @param index 系列索引（0=PSY, 1=PSYMA）
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val psyLabel = { index: Int, value: Any? ->
        val labels = listOf("PSY:", "PSYMA:")
        val prefix = labels.getOrElse(index) { "" }
        "$prefix${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * WR 值标签回调（固定参数）
     *
     * 仅索引 0 带 "WR:" 前缀，其余索引不带前缀。
     *
     * @param index 系列索引
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val wrLabel = { index: Int, value: Any? ->
        val prefix = if (index == 0) "WR:" else ""
        "$prefix${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * CR 值标签回调（固定参数）
     *
     * 按系列索引取 "10,5,10,20" 中的参数作为后缀，如 "CR10:"。
     *
     * @param index 系列索引
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val crLabel = { index: Int, value: Any? ->
        val periods = "10,5,10,20".split(",").map { it.trim() }
        val label = periods[index]
        "CR$label:${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * CCI 值标签回调（固定参数），单系列带标签前缀
     *
     * 仅一个系列，返回 "CCI14:" 格式标签。
     *
     * @param index 系列索引
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val cciLabel = { index: Int, value: Any? ->
        val periods = "14".split(",").map { it.trim() }
        val label = periods[index]
        "CCI$label:${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * AMA 值标签回调，按系列索引映射 DDD / AMA
     *
     * @param index 系列索引（0=DDD, 1=AMA）
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val amaLabel = { index: Int, value: Any? ->
        val labels = listOf("DDD:", "AMA:")
        val prefix = labels.getOrElse(index) { "" }
        "$prefix${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * RSI 值标签回调，周期固定为 7,14
     *
     * @param index 系列索引（0, 1, ...），对应 RSI 周期列表中的位置
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化标签字符串
     */
    val rsiLabel = { index: Int, value: Any? ->
        val periods = "7,14".split(",").map { it.trim() }
        val label = periods[index]
        "RSI$label:${value?.let { FormatUtils.formatPrice(it) } ?: "--"}"
    }

    /**
     * 通用 raw 值标签回调，不带前缀，以格式参数 0 格式化数值
     *
     * @param index 系列索引（未使用）
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化数值字符串
     */
    val rawValueLabel = { index: Int, value: Any? ->
        value?.let { FormatUtils.formatPrice(it, 0) } ?: "--"
    }

    /**
     * 通用数值标签回调，与 [rawValueLabel] 格式一致
     *
     * @param index 系列索引（未使用）
     * @param value 该系列在目标索引处的值，null 表示无数据
     * @return 格式化数值字符串
     */
    val valueLabel = { index: Int, value: Any? ->
        value?.let { FormatUtils.formatPrice(it, 0) } ?: "--"
    }
}
