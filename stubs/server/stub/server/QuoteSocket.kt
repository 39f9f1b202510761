// Stand-in for the broker's trading server (stubs/server): the quote WebSocket (/socket/futures).
// "ping" is answered "pong"; {"type":"7","data":"code1,code2"} subscribes (the current quote is sent
// at once), {"type":"8",...} unsubscribes; each clock step pushes a MarketWsDataBean per subscribed code.
package stub.server

import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

class QuoteSocket(private val clock: QuoteClock) {
    private class Session(val socket: WebSocket) {
        val codes: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    }

    private val sessions = CopyOnWriteArrayList<Session>()

    init {
        clock.onTick { moved ->
            for (s in sessions) moved.filter { it.contract.code in s.codes }.forEach { s.socket.send(message(it)) }
        }
    }

    /** codes subscribed over all open connections */
    val subscribed: Set<String> get() = sessions.flatMap { it.codes }.toSet()

    fun upgrade(): MockResponse = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        private var session: Session? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            session = Session(webSocket).also { sessions += it }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val s = session ?: return
            if (text == "ping") {
                webSocket.send("pong")
                return
            }
            val json = JsonParser.parseString(text).asJsonObject
            val codes = json.get("data")?.asString.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            when (json.get("type")?.asString) {
                "7" -> {
                    s.codes += codes
                    codes.mapNotNull { clock.markets[it] }.forEach { webSocket.send(message(it)) }
                }
                "8" -> s.codes -= codes.toSet()
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            sessions.remove(session)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sessions.remove(session)
        }
    })

    fun closeAll() {
        sessions.forEach { it.socket.close(1001, "server shutdown") }
        sessions.clear()
    }

    /** MarketWsDataBean{data: QuoteBean, dataType, type} */
    private fun message(m: Market): String {
        val p = m.product
        val tick = p.tickSize
        // the tick's nature from the move (0 down, 1 flat, 2 up): sellers press the price (空开), buyers lift it (多开), else 换手
        val move = m.last.compareTo(m.previous).coerceIn(-1, 1) + 1
        val gain = Math.round((m.last - m.preSettle) / m.preSettle * 10000) / 100.0 // 涨幅, in percent
        val quote = mutableMapOf<String, Any?>(
            "ed" to p.exchangeCode, "cd" to m.contract.code, "pd" to p.code, "pn" to p.name,
            "time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }
                .format(Date(clock.now)),
            "mk" to mapOf("rf" to listOf("1", "0", "2")[move], "rt" to listOf("3", "1", "2")[move]),
            "lp" to m.last, "ls" to m.lastVolume, "op" to m.open, "hp" to m.high, "lop" to m.low, "avp" to m.average,
            "pclp" to m.preSettle, "pslp" to m.preSettle, "lup" to m.round(m.preSettle * 1.08),
            "ptr" to m.round(m.last - m.preSettle),
            "tr" to gain,
            "crt" to gain, // the warning screens read the gain as crt
            "ts" to m.volume, "sw" to tick, "py" to p.precision, "ft" to 1
        )
        for (level in 1..5) {
            quote["ap$level"] = m.round(m.last + level * tick)
            quote["bp$level"] = m.round(m.last - level * tick)
            quote["as$level"] = 3 * level + m.volume % 11
            quote["bs$level"] = 2 * level + m.volume % 13
        }
        return Codec.json(mapOf("data" to quote, "dataType" to "hq.19.3.21", "type" to "7"))
    }
}
