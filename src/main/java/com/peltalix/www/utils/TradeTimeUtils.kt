/*
 * Looks up a product's trading-calendar entries from AppRepository and turns their frames (start
 * and end time strings) into minute timelines. getBeanAtTime finds an entry by time and
 * getAdjacentBean finds one by end time; both then step by an offset, and getTradeDate builds on
 * getBeanAtTime. fillMissingMinutes expands a day's frames into one KEntity per minute, and
 * totalMinutes sums the frame lengths. A blank code gives an empty list, null or today's date
 * instead of a lookup.
 */
package com.peltalix.www.utils

import com.github.brivelio.entities.KEntity
import com.peltalix.www.app.AppRepository
import com.peltalix.www.bean.FrameBean
import com.peltalix.www.bean.TradeCalendarBean
import java.util.Locale

/**
 * 交易时间帧相关工具
 */
object TradeTimeUtils {

    /**
     * 获取指定商品在指定时刻所属的交易日日期字符串 (yyyy-MM-dd)
     *
     * 取开始时间不晚于 timeMillis 的交易日，返回其结束时间的日期部分；
     * 找不到时返回当前日期。
     *
     * @param code 商品代码
     * @param timeMillis 时间戳
     * @return 交易日期字符串，如 "2024-01-15"
     */
    fun getTradeDate(code: String?, timeMillis: Long): String {
        if (code.isNullOrBlank()) return DateUtils.formatMillisShanghai(System.currentTimeMillis(), "yyyy-MM-dd")
        return getBeanAtTime(code, timeMillis, 0)?.let {
            // This needs endDateTime to start with yyyy-MM-dd, e.g. "2024-01-15 15:00:00" gives
            // "2024-01-15"; a string shorter than 10 characters throws.
            return@let it.endDateTime.substring(0, 10)
        }?: DateUtils.formatMillisShanghai(System.currentTimeMillis(), "yyyy-MM-dd")
    }

    /**
     * 获取指定商品指定日期的所有交易时间帧
     *
     * 从全量交易日历中按 nowDate 查找最后一个匹配项，再提取 frameList。
     *
     * @param code 商品代码
     * @param nowDate 交易日期字符串 (yyyy-MM-dd)
     * @return 交易时间帧列表，无数据时返回空列表
     */
    fun getFrameListForDate(code: String?, nowDate: String): List<FrameBean> {
        if (code.isNullOrBlank()) return emptyList()
        // findLast means that when several entries share nowDate, the one nearest the end of the
        // list supplies the frames.
        return AppRepository.getTradeCalendarList(code)
            .findLast { it.nowDate == nowDate }
            ?. frameList
            ?: emptyList()
    }

    /**
     * 获取与 endDateTime 匹配的交易日按 offset 偏移后的 [TradeCalendarBean]
     *
     * @param code 商品代码
     * @param endDateTime 要匹配的交易日结束时间
     * @param offset 相对匹配项的偏移量
     * @return 交易日历中找到的 [TradeCalendarBean]，未匹配时返回 null
     */
    fun getAdjacentBean(
        code: String?,
        endDateTime: String,
        offset: Int
    ): TradeCalendarBean? {
        if (code.isNullOrBlank()) return null

        AppRepository.getTradeCalendarList(code).run {
            // indexOfLast picks the last entry with this end time; offset -1 then returns the
            // entry before it, and offset 1 returns the entry after it.
            val currentIndex = indexOfLast { it.endDateTime == endDateTime }
            if (currentIndex == -1) return null
            // An offset past either end of the list returns null.
            if (currentIndex + offset >= size || currentIndex + offset < 0) return null
            return this[currentIndex + offset]
        }
    }

    /**
     * 获取指定商品被传入时间戳命中的 [TradeCalendarBean]
     *
     * 取第一个开始时间不晚于 timeMillis 的交易日，再按 offset 偏移。
     *
     * @param code 商品代码
     * @param timeMillis 时间戳
     * @param offset 相对命中项的偏移量
     * @return 交易日历中找到的 [TradeCalendarBean]，越界或未命中时返回 null
     */
    fun getBeanAtTime(
        code: String?,
        timeMillis: Long,
        offset: Int
    ): TradeCalendarBean? {
        if (code.isNullOrBlank()) return null
        try {
            AppRepository.getTradeCalendarList(code).run {
                // This takes the first entry in list order whose start is not after timeMillis, so
                // which entry matches depends on how the repository orders the list.
                val currentIndex = indexOfFirst {
                    DateUtils.parseTimestamp(it.startDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .let { start -> start <= timeMillis }
                }
                if (currentIndex == -1) return null
                if (currentIndex + offset >= size || currentIndex + offset < 0) return null
                return this[currentIndex + offset]
            }
        }catch (e: ClassCastException) {
            // A ClassCastException while reading the list clears the repository's cached calendar,
            // and the call yields null instead of throwing.
            AppRepository.clearTradeCalendarCache()
            return null
        }
    }

    /**
     * 为当前交易日补齐交易时间轴上的每一分钟
     *
     * 该方法会遍历交易帧中每一分钟，检查是否存在对应交易数据：
     *
     * * limit 为 true 且时间晚于最后一笔数据的 time，构造空 KEntity
     * * 有交易数据，沿用原始数据
     * * 无交易数据，沿用上一根K线的价格构造填充 KEntity（无成交量）
     *
     * @param kViewKData 当前K线图持有的数据
     * @param frame 当前交易日
     * @return 补齐每一分钟数据的 KEntity 列表
     */
    fun fillMissingMinutes(
        kViewKData: List<KEntity>?,
        frame: TradeCalendarBean?,
        // 是否超限 超限的将空校正的K使用empty
        limit: Boolean = true
    ): List<KEntity> {

        if (kViewKData == null) return listOf()

        // Bars are keyed by exact time; if two bars share a time, the later one in the list is
        // kept.
        val exitMap = kViewKData.associateBy { it.time }
        val frameList = mutableListOf<LongArray>()

        frame?.frameList?.forEach {
            frameList.add(
                longArrayOf(
                    DateUtils.parseTimestamp(it.startDateTime, "yyyy-MM-dd HH:mm:ss"),
                    DateUtils.parseTimestamp(it.endDateTime, "yyyy-MM-dd HH:mm:ss")
                )
            )
        }

        // After this check, at least one bar must have closePrice > 0, or the first { } call below
        // throws NoSuchElementException.
        if (frameList.isEmpty() || kViewKData.isEmpty()) return listOf()
        // 临时变量，每次校正空K恢复成上一根收盘数据
        var tmpKEntity = kViewKData.first { it.closePrice > 0f }

        return mutableListOf<KEntity>().apply {
            frameList.forEach { frame ->
                val dataCount = ((frame[1] - frame[0]) / 60000).toInt()
                if (dataCount < 0) return@forEach
                // The range includes both ends, so a 09:30–11:30 frame (dataCount 120) yields 121
                // minute entries.
                var minutesCount = 0..dataCount
                minutesCount.forEach { index ->
                    // 第一根和最后一根K线显示时间
                    val showTime = index == minutesCount.first || index == minutesCount.last
                    // 校正时间
                    val currentKTime = frame[0] + (index * 60000L)

                    // Minutes after the last real bar's time become empty placeholders instead
                    // of carrying the price forward.
                    if (limit && currentKTime > kViewKData.last().time) {
                        add(KEntity.obtainEmptyKEntity(currentKTime).also { it.showTime = showTime })
                        // This skips only the current minute; later minutes of the frame are still
                        // visited.
                        return@forEach
                    }

                    // The lookup needs exact equality, so real bars only match when their time
                    // falls on whole minutes counted from the frame start.
                    val entity: KEntity? = exitMap[currentKTime]
                    // 无数据时沿用上一根K线的价格，成交量置0
                    tmpKEntity = entity?.run {
                        // A real bar is copied with the minute's time and 0L, and it becomes the
                        // template that later gaps carry forward.
                        KEntity(
                            currentKTime, 0L, avg, high, low, open, close,
                            volume, count, pslp, tr
                        )
                    } ?: tmpKEntity.run {
                        // A gap reuses the last bar's prices and count, with the volume set to
                        // 0.0.
                        KEntity(
                            currentKTime, 0L, avg, high, low, open, close,
                            0.0, count, pslp, tr
                        )
                    }

                    tmpKEntity.showTime = showTime

                    add(tmpKEntity)
                }
            }
        }.also {
            // Only the first entry gets flag 2 and a tradeTime parsed from the entry's nowDate.
            it.first().flag = 2
            it.first().tradeTime = DateUtils.parseTimestamp(frame?.nowDate, "yyyy-MM-dd", Locale.CHINA)
        }
    }

    /**
     * 将交易帧期间的每一分钟进行累加，得到总交易总分钟数
     */
    fun totalMinutes(frame: TradeCalendarBean?): Int {
        val frameList = mutableListOf<LongArray>()
        frame?.frameList?.forEach {
            frameList.add(
                longArrayOf(
                    DateUtils.parseTimestamp(it.startDateTime, "yyyy-MM-dd HH:mm:ss"),
                    DateUtils.parseTimestamp(it.endDateTime, "yyyy-MM-dd HH:mm:ss")
                )
            )
        }
        // Each frame adds (end − start) / 60000 with no +1, e.g. 09:30–11:30 plus 13:00–15:00
        // gives 240. A null frame gives 0, and a frame that ends before it starts lowers the
        // total.
        var maxNumber = 0
        frameList.forEach {
            val dataCount = ((it[1] - it[0]) / 60000).toInt()
            maxNumber += dataCount
        }
        return maxNumber
    }

}
