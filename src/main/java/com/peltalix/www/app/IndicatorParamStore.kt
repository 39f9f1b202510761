/*
 * Reads and writes each indicator's parameter list in Hawk under a prefix plus the indicator name,
 * falling back to a built-in default list for that indicator. The public getter and setter pairs
 * only fix the name, and a setter given null deletes the stored list so the next get returns the
 * defaults.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.IndexParameterBean

private const val INDEX_PARAM_KEY_PREFIX = "index_param_"

/**
 * 各指标的参数（存于 Hawk，按指标名）；未保存过时为默认参数
 */
object IndicatorParamStore {
    /**
     * Builds one parameter, passing max as maxValue; it is 0 unless given, and only BOLL's P
     * passes one, 10.
     */
    private fun p(name: String, value: String, max: Int = 0) = IndexParameterBean(name, value, maxValue = max)

    /**
     * Builds a new list on every call, so editing a returned default never changes later defaults.
     * Any name not listed, including "CR", takes the last branch.
     */
    private fun defaults(name: String): MutableList<IndexParameterBean> = when (name) {
        "MA" -> mutableListOf(p("MA1", "5"), p("MA2", "10"), p("MA3", "20"), p("MA4", "40"), p("MA5", "600"))
        "BBI" -> mutableListOf(p("MA1", "3"), p("MA2", "6"), p("MA3", "12"), p("MA4", "24"))
        "EMA" -> mutableListOf(p("EMA1", "5"), p("EMA2", "10"), p("EMA3", "20"), p("EMA4", "30"), p("EMA5", "60"))
        "BOLL" -> mutableListOf(p("N", "20"), p("P", "2", 10), p("M", "20"))
        "MACD" -> mutableListOf(p("SHORT", "12"), p("LONG", "26"), p("MID", "9"))
        "KDJ" -> mutableListOf(p("N", "9"), p("M1", "3"), p("M2", "3"))
        "RSI" -> mutableListOf(p("N1", "7"), p("N2", "14"))
        "WR" -> mutableListOf(p("N", "14"))
        "BIAS" -> mutableListOf(p("N1", "6"), p("N2", "12"), p("N3", "24"))
        "CCI" -> mutableListOf(p("N", "14"))
        "PSY" -> mutableListOf(p("N", "12"), p("M", "6"))
        "DMA" -> mutableListOf(p("SHORT", "10"), p("LONG", "50"), p("M", "10"))
        "PUBU" -> mutableListOf(p("N1", "4"), p("N2", "6"), p("N3", "9"), p("N4", "13"), p("N5", "18"), p("N6", "24"))
        "SAR" -> mutableListOf(p("N", "4"), p("STEP", "2"), p("MAX", "20"))
        else -> mutableListOf(p("N", "10"), p("MA1", "5"), p("MA2", "10"), p("MA3", "20")) // CR
    }

    /**
     * The defaults are built before every read, even when a stored list exists, and are never
     * saved by a read.
     */
    private fun get(name: String): MutableList<IndexParameterBean>? = Hawk.get(INDEX_PARAM_KEY_PREFIX + name, defaults(name))

    /** null 时删掉已存的，回到默认参数 */
    private fun set(name: String, params: MutableList<IndexParameterBean>?) {
        if (params == null) Hawk.delete(INDEX_PARAM_KEY_PREFIX + name) else Hawk.put(INDEX_PARAM_KEY_PREFIX + name, params)
    }

    /**
     * Every pair below passes a fixed name; it must match a branch in defaults, otherwise the CR
     * fallback applies.
     */
    fun getMaParams() = get("MA")
    fun setMaParams(params: MutableList<IndexParameterBean>?) = set("MA", params)
    fun getBbiParams() = get("BBI")
    fun setBbiParams(params: MutableList<IndexParameterBean>?) = set("BBI", params)
    fun getEmaParams() = get("EMA")
    fun setEmaParams(params: MutableList<IndexParameterBean>?) = set("EMA", params)
    fun getBollParams() = get("BOLL")
    fun setBollParams(params: MutableList<IndexParameterBean>?) = set("BOLL", params)
    fun getMacdParams() = get("MACD")
    fun setMacdParams(params: MutableList<IndexParameterBean>?) = set("MACD", params)
    fun getKdjParams() = get("KDJ")
    fun setKdjParams(params: MutableList<IndexParameterBean>?) = set("KDJ", params)
    fun getRsiParams() = get("RSI")
    fun setRsiParams(params: MutableList<IndexParameterBean>?) = set("RSI", params)
    fun getWrParams() = get("WR")
    fun setWrParams(params: MutableList<IndexParameterBean>?) = set("WR", params)
    fun getBiasParams() = get("BIAS")
    fun setBiasParams(params: MutableList<IndexParameterBean>?) = set("BIAS", params)
    fun getCciParams() = get("CCI")
    fun setCciParams(params: MutableList<IndexParameterBean>?) = set("CCI", params)
    fun getPsyParams() = get("PSY")
    fun setPsyParams(params: MutableList<IndexParameterBean>?) = set("PSY", params)
    fun getDmaParams() = get("DMA")
    fun setDmaParams(params: MutableList<IndexParameterBean>?) = set("DMA", params)
    fun getPubuParams() = get("PUBU")
    fun setPubuParams(params: MutableList<IndexParameterBean>?) = set("PUBU", params)
    fun getSarParams() = get("SAR")
    fun setSarParams(params: MutableList<IndexParameterBean>?) = set("SAR", params)
    /**
     * "CR" has no branch of its own and uses the else defaults.
     */
    fun getCrParams() = get("CR")
    fun setCrParams(params: MutableList<IndexParameterBean>?) = set("CR", params)
}
