/*
 * Keeps chart drawing lines per chart tag in memory and loads each tag's saved list from Hawk the
 * first time it is used. Line style and golden ratio settings go straight to Hawk. Lines added
 * with putEntry stay in memory until saveTimeline writes every loaded tag, while removeEntry
 * writes its own tag at once.
 */
package com.peltalix.www.app

import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.GoldRatioEntity
import com.orhanobut.hawk.Hawk

/**
 * Line lists are stored under this prefix plus the view tag, e.g. "analysis_lines_kline".
 */
private const val ANALYSIS_LINES_KEY_PREFIX = "analysis_lines_"
private const val ANALYSIS_COLOR_KEY = "analysis_color"
private const val ANALYSIS_WIDTH_KEY = "analysis_width"
private const val ANALYSIS_EFFECT_KEY = "analysis_effect"
private const val ANALYSIS_EXTEND_KEY = "analysis_extend"
private const val ANALYSIS_PRICE_KEY = "analysis_price"
private const val GOLD_RATIO_KEY = "analysis_gold_ratio"

/**
 * 画线分析：每个图（viewTag，如 "kline"）按线 id 存的分析线，及新画线沿用的样式和黄金分割比例（本地，不走服务器）
 */
object AnalysisCache {
    /**
     * Maps viewTag to lines keyed by id; LinkedHashMap keeps insertion order, so saved lists come
     * back in drawing order. The maps are plain and have no locking.
     */
    private val lines = HashMap<String, LinkedHashMap<String, CustomLineEntity>>()

    /**
     * The first call for a tag reads its stored list and indexes it by id, and later calls reuse
     * that map; a tag with nothing stored gets an empty map, which is cached too.
     */
    private fun linesOf(viewTag: String) = lines.getOrPut(viewTag) {
        LinkedHashMap<String, CustomLineEntity>().apply {
            Hawk.get<List<CustomLineEntity>?>(ANALYSIS_LINES_KEY_PREFIX + viewTag, null)?.forEach { put(it.id, it) }
        }
    }

    /** 该图中某合约（合约代码_是否主连）的线 */
    fun findEntries(viewTag: String, instrument: String): List<CustomLineEntity> =
        linesOf(viewTag).values.filter { it.instrument == instrument }

    /** 存入内存，saveTimeline() 写入 */
    fun putEntry(viewTag: String, id: String, entity: CustomLineEntity) {
        // Reusing an id replaces the earlier line in place and keeps its original position in the
        // order.
        linesOf(viewTag)[id] = entity
    }

    /** 删掉并立即写入 */
    fun removeEntry(viewTag: String, id: String) {
        linesOf(viewTag).remove(id)
        // Writes a new ArrayList of the remaining lines, so pending putEntry changes for this tag
        // are saved as well.
        Hawk.put(ANALYSIS_LINES_KEY_PREFIX + viewTag, ArrayList(linesOf(viewTag).values))
    }

    fun saveTimeline() {
        // Writes only tags loaded in this process; tags never touched keep what they had stored.
        lines.forEach { (viewTag, map) -> Hawk.put(ANALYSIS_LINES_KEY_PREFIX + viewTag, ArrayList(map.values)) }
    }

    /**
     * This and the style properties below read or write Hawk on every access with no copy in
     * memory; each default applies until its first set.
     */
    var color: String
        get() = Hawk.get(ANALYSIS_COLOR_KEY, "#AF52DE")
        set(value) { Hawk.put(ANALYSIS_COLOR_KEY, value) }

    var width: Int
        get() = Hawk.get(ANALYSIS_WIDTH_KEY, 2)
        set(value) { Hawk.put(ANALYSIS_WIDTH_KEY, value) }

    var effectTag: Int
        get() = Hawk.get(ANALYSIS_EFFECT_KEY, 1)
        set(value) { Hawk.put(ANALYSIS_EFFECT_KEY, value) }

    var extend: Int
        get() = Hawk.get(ANALYSIS_EXTEND_KEY, 1)
        set(value) { Hawk.put(ANALYSIS_EXTEND_KEY, value) }

    /** 价格类型 1..3 */
    var price: Int
        get() = Hawk.get(ANALYSIS_PRICE_KEY, 2)
        set(value) { Hawk.put(ANALYSIS_PRICE_KEY, value) }

    /**
     * 黄金分割比例 "ratio1".."ratio5"；取到的是同一个表，改了其中的项后赋回即写入
     */
    var goldRatioConfig: MutableMap<String, GoldRatioEntity> = HashMap()
        get() {
            // An empty map triggers a load, both on first access and after an empty map is
            // assigned: the stored map is read, or else the five default ratios are built.
            if (field.isEmpty()) {
                // The defaults exist only in memory; nothing is stored until the setter runs.
                field = Hawk.get<MutableMap<String, GoldRatioEntity>?>(GOLD_RATIO_KEY, null) ?: linkedMapOf(
                    "ratio1" to GoldRatioEntity(0.236f), "ratio2" to GoldRatioEntity(0.382f), "ratio3" to GoldRatioEntity(0.5f),
                    "ratio4" to GoldRatioEntity(0.618f), "ratio5" to GoldRatioEntity(0.786f),
                )
            }
            return field
        }
        set(value) {
            field = value
            Hawk.put(GOLD_RATIO_KEY, value)
        }

    /** 选中的比例（副本），从小到大 */
    fun sortedGoldRatios(): List<GoldRatioEntity> =
        goldRatioConfig.values.filter { it.isSelect }.sortedBy { it.ratio }.map { GoldRatioEntity(it.ratio) }
}
