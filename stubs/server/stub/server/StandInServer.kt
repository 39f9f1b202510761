// Stand-in for the broker's trading server (stubs/server): the server core. It answers the paths
// http.ApiService declares under four bases, one per address the app keeps:
//   /boot/  the service list (ApiConfig.getBaseApiUrl(), type 1: responses OpenSSL-encrypted)
//   /app/   app.restful, /data/ quote.restful, /file/ the log server (responses Base64)
// the quote WebSocket at /socket/futures and the trade WebSocket at /webSocket. Each area of the API is
// one handler class; calls that need a session answer errorCode -1 without a logged-in token.
package stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher as OkDispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

/** A request to one route: the path below its base, the JSON body, the headers. */
class Call(val request: RecordedRequest, val route: String) {
    val body: JsonObject by lazy {
        val text = request.body.clone().readUtf8()
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    fun string(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.asString

    /** a field the operation cannot do without: missing or blank answers HTTP 400 */
    fun required(name: String): String = string(name)?.takeIf { it.isNotBlank() } ?: throw BadRequest(name)

    val token: String? get() = request.getHeader("token")
}

/** a field as text (numbers too), null when missing or JSON null */
fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

/** a numeric field sent as a number or as text; 0 when missing or blank */
fun JsonObject.number(name: String): Double = text(name)?.trim()?.toDoubleOrNull() ?: 0.0

class BadRequest(field: String) : RuntimeException("缺少参数 $field")

class SessionExpired : RuntimeException("登录已失效，请重新登录")

/** One area of the API: route (path below the base) to handler; a handler returns what is encoded. */
interface Area {
    val routes: Map<String, (Call) -> Any?>
}

class StandInServer(private val seed: Long = 7L, startMillis: Long = System.currentTimeMillis()) {
    private val server = MockWebServer()
    val clock = QuoteClock(seed, startMillis)
    val sessions = Sessions()
    val quotes = QuoteSocket(clock)
    val desk = TradeDesk(clock)
    val bootstrap = BootstrapArea(this)
    val orders = OrderArea(this).also { it.start() }
    val accounts = AccountArea(this)
    val trade = TradeSocket(desk, sessions, orders)
    val exchanges = ExchangeArea(this)
    val watch = WatchArea(this)
    private val charts = ChartArea(this, seed)
    private val areas: List<Area> = listOf(bootstrap, exchanges, charts, KlineArea(this, seed, charts.routes.getValue("quote/timeLine")), SettleArea(this), orders, accounts, watch)
    private val routes: Map<String, (Call) -> Any?> = areas.flatMap { it.routes.entries }.associate { it.key to it.value }

    fun start(): StandInServer {
        server.dispatcher = object : OkDispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = route(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun shutdown() {
        quotes.closeAll()
        trade.closeAll()
        server.shutdown()
    }

    private val root: String get() = "http://127.0.0.1:${server.port}/"
    val bootUrl: String get() = root + "boot/"
    val appUrl: String get() = root + "app/"
    val dataUrl: String get() = root + "data/"
    val fileUrl: String get() = root + "file/"
    val wsUrl: String get() = "ws://127.0.0.1:${server.port}"
    /** a down service's addresses: the connection is dropped before any answer */
    val deadUrl: String get() = root + "down/"
    val deadWsUrl: String get() = "ws://127.0.0.1:${server.port}/down"

    /** the logged-in account of the call's token */
    fun account(call: Call): SeedAccount = sessions.account(call.token) ?: throw SessionExpired()

    /** moves the market clock; subscribed quote sockets get the new prices, orders are matched */
    fun advance(steps: Int = 1) = clock.advance(steps)

    private fun route(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: return MockResponse().setResponseCode(404)
        if (path == "/down" || path.startsWith("/down/")) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        if (path == "/socket/futures") return quotes.upgrade()
        if (path == "/webSocket") return trade.upgrade(request)
        val base = path.removePrefix("/").substringBefore('/')
        val encrypted = base == "boot"
        if (base !in setOf("boot", "app", "data", "file")) return MockResponse().setResponseCode(404)
        val route = path.removePrefix("/$base/")
        val handler = routes[route] ?: return MockResponse().setResponseCode(404)
        // every body on a base is encoded the same way, error bodies too: the app decodes whatever comes
        fun respond(code: Int, text: String) = MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "text/plain; charset=utf-8")
            .setBody(if (encrypted) Codec.encrypt(text) else Codec.base64(text))
        return try {
            respond(200, Codec.json(handler(Call(request, route))))
        } catch (e: BadRequest) {
            respond(400, e.message ?: "")
        } catch (e: SessionExpired) {
            respond(200, Codec.json(Codec.fail(-1, e.message ?: "")))
        } catch (e: Exception) {
            respond(500, e.toString())
        }
    }
}
