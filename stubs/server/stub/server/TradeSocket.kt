// Stand-in for the broker's trading server (stubs/server): the trade WebSocket (/webSocket?token=...).
// The token must be a logged-in session's (else HTTP 401, no upgrade). "ping" is answered "pong".
//
// Messages it takes (TradeWebSocketClient.sendMessage(code, data, serialNum)):
//   place an order  {"code":"1001","serialNum":"s1","data":{"contractId":"cu2502","direction":"B",
//                    "openOffset":0,"priceType":"L","price":"74300","volume":"1"}}
//       contractId: the contract's id or code; direction "B" buy / "S" sell; openOffset 0 open / 2 close;
//       priceType "L" limit (price on the tick grid) / "M" market (price not read); volume >= 1
//   cancel an order {"code":"1002","serialNum":"s2","data":{"delegateId":"100123"}}
// Every push is TradeWsDataBean {"code","data","serialNum","errorCode","message"}; a push answering a
// message carries its serialNum (also in the bean's serialNum). Codes:
//   2001 Trade2001Bean-like account figures (riskDegree, riskStrongLine, dynamicEquity, availableFund ...)
//   3000 Trade3000Bean order state: 0 working, 7 filled, 4 cancelled, 2 refused (errorCode 4000 and the
//        reason in message and stateMessage: price off the tick grid, volume missing or below 1, too little
//        fund or position; an order naming no known contract, side, offset or price type: a bean of the state
//        and reason only); a failed cancel or an unknown message: errorCode 4000/400, data null or the order
//   3001 Trade3001Bean one position (contract + direction), after each fill and each clock step; volume "0" once closed
//   3002 Trade3002Bean one fill (systemFee, closeProfit)
//   3003 Trade3003Bean one condition order, 3004 Trade3004Bean one stop order, whenever they change
//   4001 MessageWsBean a new message: data {"bLast":true,"id","messageTitle"}
// On opening the socket gets 2001, then today's and still working orders (3000), the positions (3001), today's fills (3002),
// the condition orders (3003) and the stop orders (3004), one per push, the last of each list with bLast true.
package stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class TradeSocket(private val desk: TradeDesk, private val sessions: Sessions, private val orders: OrderArea) {
    private class Connection(val socket: WebSocket, val account: SeedAccount)

    private val connections = CopyOnWriteArrayList<Connection>()

    init {
        desk.out = { account, code, data, serialNum, errorCode, message ->
            val text = Codec.json(mapOf("code" to code, "data" to data, "serialNum" to serialNum, "errorCode" to errorCode, "message" to message))
            connections.filter { it.account.userId == account.userId }.forEach { it.socket.send(text) }
        }
    }

    fun upgrade(request: RecordedRequest): MockResponse {
        val account = sessions.account(request.requestUrl?.queryParameter("token"))
            ?: return MockResponse().setResponseCode(401).setBody("token invalid")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            private var connection: Connection? = null

            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(desk) {
                    (desk.snapshot(account) + orders.snapshot(account)).forEach { (code, data) ->
                        webSocket.send(Codec.json(mapOf("code" to code, "data" to data, "serialNum" to "", "errorCode" to 0, "message" to "success")))
                    }
                    connection = Connection(webSocket, account).also { connections += it }
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (text == "ping") {
                    webSocket.send("pong")
                    return
                }
                val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
                val data = json?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val serialNum = json?.text("serialNum").orEmpty()
                when (json?.text("code")) {
                    "1001" -> desk.place(
                        account, data.text("contractId"), data.text("direction"), data.text("openOffset")?.toDoubleOrNull()?.toInt(),
                        data.text("priceType"), data.number("price"), data.text("volume")?.toDoubleOrNull()?.takeIf { it % 1 == 0.0 }?.toInt(), serialNum
                    )
                    "1002" -> desk.cancel(account, data.text("delegateId"), serialNum)
                    else -> webSocket.send(Codec.json(mapOf("code" to json?.text("code"), "data" to null, "serialNum" to serialNum, "errorCode" to 400, "message" to "未知指令")))
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                connections.remove(connection)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                connections.remove(connection)
            }
        })
    }

    fun closeAll() {
        connections.forEach { it.socket.close(1001, "server shutdown") }
        connections.clear()
    }
}
