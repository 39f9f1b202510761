// Stand-in for the broker's trading server (stubs/server): K-line bars of any period.
package stub.server

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.TreeMap

/**
 * quote/timeLine as the K-line page asks it: {code, endDate yyyy-MM-dd HH:mm:ss, minSize} for bars of
 * minSize minutes, or {systemName, endDate yyyy-MM-dd, daySize | monthSize} for days (daySize 7 a week)
 * and months; pageSize (default 500). Answers dataList, oldest first, the last pageSize bars that start
 * at or before endDate and before the clock's time; endTime is a bar's last second, so a page asked
 * for one bar before the first row's endTime goes on from there. Bars are aggregated from minutes:
 * the clock's ticks since it started, before that a walk run back from the start price seeded by
 * contract. The time-share request (endDate a trading day's end) goes on to ChartArea.
 */
class KlineArea(private val server: StandInServer, private val seed: Long, private val timeShare: (Call) -> Any?) : Area {
    private val zone = ZoneId.of("Asia/Shanghai")
    private val full = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val started = server.clock.now / 60_000L * 60_000L
    private val live = HashMap<String, TreeMap<Long, ChartArea.Bar>>()
    /** per contract, the prices at minute boundaries going back from the start: back[k] at started - k minutes */
    private val back = HashMap<String, ArrayList<Double>>()

    init {
        server.clock.onTick { markets ->
            val minute = server.clock.now / 60_000L * 60_000L
            synchronized(live) {
                markets.forEach { m -> live.getOrPut(m.contract.code) { TreeMap() }.getOrPut(minute) { ChartArea.Bar(m.last) }.add(m) }
            }
        }
    }

    override val routes: Map<String, (Call) -> Any?> = mapOf(
        "quote/timeLine" to { call ->
            val contract = Seed.contracts.firstOrNull { it.code == call.string("code") }
            val days = contract?.let { server.exchanges.tradeCalendar()[Seed.product(it.productCode).code] }
            if (days?.any { it["endDateTime"] == call.string("endDate") } == true) timeShare(call) else kline(call)
        }
    )

    private fun kline(call: Call): Any? {
        val code = call.string("code") ?: call.required("systemName")
        val contract = Seed.contracts.firstOrNull { it.code == code } ?: throw BadRequest("code")
        val endDate = call.required("endDate")
        val end = if (endDate.length > 10) LocalDateTime.parse(endDate, full).atZone(zone).toInstant().toEpochMilli()
        else LocalDate.parse(endDate).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1
        val pageSize = call.string("pageSize")?.toIntOrNull() ?: 500
        val minutes = call.string("minSize")?.toIntOrNull()
        val days = call.string("daySize")?.toIntOrNull()
        val months = call.string("monthSize")?.toIntOrNull()
        val bucket: (Long) -> Long = when {
            minutes != null -> { t -> t / (minutes * 60_000L) * (minutes * 60_000L) }
            days != null && days % 7 == 0 -> { t -> local(t).toLocalDate().with(DayOfWeek.MONDAY).let { w -> w.minusWeeks(w.toEpochDay().let { Math.floorMod(it / 7, days / 7L) }) }.atStartOfDay(zone).toInstant().toEpochMilli() }
            days != null -> { t -> local(t).toLocalDate().let { d -> d.minusDays(Math.floorMod(d.toEpochDay(), days.toLong())) }.atStartOfDay(zone).toInstant().toEpochMilli() }
            months != null -> { t -> local(t).toLocalDate().withDayOfMonth(1).let { d -> d.minusMonths(Math.floorMod(d.year * 12L + d.monthValue - 1, months.toLong())) }.atStartOfDay(zone).toInstant().toEpochMilli() }
            else -> throw BadRequest("minSize")
        }
        val next: (Long) -> Long = when {
            minutes != null -> { b -> b + minutes * 60_000L }
            days != null -> { b -> local(b).toLocalDate().plusDays(days.toLong()).atStartOfDay(zone).toInstant().toEpochMilli() }
            else -> { b -> local(b).toLocalDate().plusMonths(months!!.toLong()).atStartOfDay(zone).toInstant().toEpochMilli() }
        }
        val rows = ArrayList<Map<String, Any>>()
        var b = bucket(minOf(end, server.clock.now))
        while (rows.size < pageSize && b >= reach) {
            bar(contract, b, next(b))?.let { rows += row(b, next(b), it, minutes == null) }
            b = bucket(b - 1)
        }
        rows.reverse()
        return Codec.ok(mapOf("dataList" to rows))
    }

    private fun local(t: Long) = Instant.ofEpochMilli(t).atZone(zone).toLocalDateTime()

    /** how far back the walk goes: a year */
    private val reach = started - 366L * 24 * 60 * 60_000L

    /** the bar of minutes [from, to) up to the clock's time; null where it has none */
    private fun bar(contract: SeedContract, from: Long, to: Long): ChartArea.Bar? {
        var bar: ChartArea.Bar? = null
        val recorded = synchronized(live) { live[contract.code]?.subMap(from, to)?.let { TreeMap(it) } } ?: TreeMap()
        var m = from
        while (m < to && m < server.clock.now) {
            if (m in reach until started) {
                val open = price(contract, m); val close = price(contract, m + 60_000L)
                if (bar == null) bar = ChartArea.Bar(open)
                bar.high = maxOf(bar.high, open, close); bar.low = minOf(bar.low, open, close); bar.close = close
                bar.volume += 1L + Math.floorMod((m / 60_000L) xor seed, 40L)
                bar.average = close
            } else if (m >= started) {
                val r = recorded[m]
                if (r != null) {
                    if (bar == null) bar = ChartArea.Bar(r.open)
                    bar.high = maxOf(bar.high, r.high); bar.low = minOf(bar.low, r.low); bar.close = r.close
                    bar.volume += r.volume; bar.average = r.average
                }
            }
            m += 60_000L
        }
        return bar
    }

    /** the walk's price at minute boundary t (t <= started), run back from the contract's start price */
    private fun price(contract: SeedContract, t: Long): Double {
        val k = ((started - t) / 60_000L).toInt()
        val product = Seed.product(contract.productCode)
        val list = synchronized(back) { back.getOrPut(contract.code) { arrayListOf(contract.startPrice) } }
        synchronized(list) {
            while (list.size <= k) {
                val ticks = Random(seed xor contract.code.hashCode().toLong() xor list.size * -0x61c8864680b583ebL).nextInt(5) - 2
                list += maxOf(product.tickSize, Math.round((list.last() - ticks * product.tickSize) / product.tickSize) * product.tickSize)
            }
            return Market(contract, product).round(list[k])
        }
    }

    private fun row(from: Long, to: Long, b: ChartArea.Bar, dateOnly: Boolean): Map<String, Any> = mapOf(
        "time" to local(from).let { if (dateOnly) it.toLocalDate().toString() else it.format(full) },
        "endTime" to local(to - 1000L).format(full),
        "openPrice" to b.open, "highPrice" to b.high, "lowPrice" to b.low, "closePrice" to b.close,
        "avgPrice" to b.average, "volume" to b.volume.toDouble()
    )
}
