// Stand-in for the broker's trading server (stubs/server): time-share (分时) minute bars of a trading day.
package stub.server

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Random

/**
 * quote/timeLine {code, endDate, minSize, pageSize}: the minute bars of the trading day that ends at
 * endDate (its trade calendar's endDateTime), at most pageSize, up to the clock's time. The minutes
 * before the clock started come from a walk seeded by contract and day with the clock's step rule;
 * the minutes since are the clock's own ticks.
 */
class ChartArea(private val server: StandInServer, private val seed: Long) : Area {
    private val zone = ZoneId.of("Asia/Shanghai")
    private val minuteFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    private val started = server.clock.now
    /** live minute bars per contract code, minute start millis -> bar */
    private val live = HashMap<String, java.util.TreeMap<Long, Bar>>()

    class Bar(val open: Double) {
        var high = open; var low = open; var close = open; var volume = 0L; var average = open
        fun add(m: Market) {
            high = maxOf(high, m.last); low = minOf(low, m.last); close = m.last
            volume += m.lastVolume; average = m.average
        }
    }

    init {
        server.clock.onTick { markets ->
            val minute = server.clock.now / 60_000L * 60_000L
            synchronized(live) {
                markets.forEach { m ->
                    live.getOrPut(m.contract.code) { java.util.TreeMap() }.getOrPut(minute) { Bar(m.last) }.add(m)
                }
            }
        }
    }

    override val routes: Map<String, (Call) -> Any?> = mapOf(
        "quote/timeLine" to { call ->
            val code = call.required("code")
            val endDate = call.required("endDate")
            val pageSize = call.string("pageSize")?.toIntOrNull() ?: Int.MAX_VALUE
            val contract = Seed.contracts.firstOrNull { it.code == code } ?: throw BadRequest("code")
            val product = Seed.product(contract.productCode)
            val day = server.exchanges.tradeCalendar()[product.code]?.firstOrNull { it["endDateTime"] == endDate }
            @Suppress("UNCHECKED_CAST")
            val frames = (day?.get("frameList") as? List<Map<String, String>>).orEmpty()
            Codec.ok(mapOf("result" to bars(contract, product, day?.get("nowDate") as? String ?: "", frames).take(pageSize)))
        }
    )

    private fun millis(text: String) = LocalDateTime.parse(text.substring(0, 16), minuteFormat).atZone(zone).toInstant().toEpochMilli()

    private fun bars(contract: SeedContract, product: SeedProduct, nowDate: String, frames: List<Map<String, String>>): List<Map<String, Any>> {
        val walk = Market(contract, product)
        val random = Random(seed xor contract.code.hashCode().toLong() xor nowDate.hashCode().toLong())
        val recorded = synchronized(live) { live[contract.code]?.let { java.util.TreeMap(it) } } ?: java.util.TreeMap()
        val out = ArrayList<Map<String, Any>>()
        for (frame in frames) {
            var minute = millis(frame.getValue("startDateTime"))
            val end = millis(frame.getValue("endDateTime"))
            while (minute < end && minute < server.clock.now) {
                val bar = recorded[minute] ?: if (minute < started) {
                    Bar(walk.last).also { b -> repeat(60) { walk.step(random); b.add(walk) } }
                } else null
                if (bar != null) out += row(minute, bar)
                minute += 60_000L
            }
        }
        return out
    }

    private fun row(minute: Long, b: Bar): Map<String, Any> {
        val at = Instant.ofEpochMilli(minute).atZone(zone)
        return mapOf(
            "date" to at.toLocalDate().toString(), "time" to at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
            "openPrice" to b.open, "highPrice" to b.high, "lowPrice" to b.low, "closePrice" to b.close,
            "avgPrice" to b.average, "volume" to b.volume.toDouble()
        )
    }
}
