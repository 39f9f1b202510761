/*
 * Maintains one authenticated trade WebSocket, passing the user token as a query parameter and
 * reconnecting after 1 s, 3 s or 10 s depending on the retry count. start() opens the socket, and
 * onOpen starts a 10 s ping loop; any incoming frame clears the 15 s reply timeout. A missed
 * reply, a failed send or an open timeout goes through disconnect(true) to a delayed reconnect.
 * Callbacks run on OkHttp threads and are ignored unless they come from the current socket, and
 * all timers share one main-looper Handler. Outgoing messages are code/data/serialNum JSON.
 */
package com.peltalix.www.webSocket

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.getBaseTradeWsUrl
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class TradeWebSocketClient {

    companion object {
        private const val TAG = "TradeWebSocketClient"
        val instance: TradeWebSocketClient by lazy {
            TradeWebSocketClient()
        }
    }

    val connected = AtomicBoolean(false)
    private val connecting = AtomicBoolean(false)

    private var socket: WebSocket? = null
    var listener: Listener? = null

    private val heartbeatInterval = 10_000L // 10秒
    private val heartbeatTimeout = 15_000L  // 15秒
    private val maxRetries = 60 // 最大重试次数
    private val retryCount = AtomicInteger(0)
    private val handler = Handler(Looper.getMainLooper())

    private var baseUrl = ""
    /**
     * Last token used; together with baseUrl it decides whether retryCount starts over.
     */
    private var token = ""

    /**
     * Counts 0–2 wait 1 s, 3–5 wait 3 s, and 6 or more wait 10 s; for example, the fourth
     * reconnect after start is scheduled at count 3 and waits 3 s.
     */
    private fun getReconnectDelay(): Long {
        val count = retryCount.get()
        return when {
            count < 3 -> 1000L // 前3次，1秒重连
            count < 6 -> 3000L // 4-6次，3秒重连
            else -> 10000L // 7次以后，10秒重连
        }
    }

    private fun connect() {
        connecting.set(true)
        LogUtils.i(TAG, "尝试连接... 重连次数: ${retryCount.get()}")
        val url = getBaseTradeWsUrl()
        // Read on every attempt, so a reconnect after the token changes uses the current one.
        val userToken = UserSettings.userToken
        // 地址或令牌变化时重置重试计数
        if (baseUrl != url || token != userToken) {
            baseUrl = url
            token = userToken
            retryCount.set(0)
        }
        // 构建请求
        val request = Request.Builder()
            .url("$baseUrl/webSocket?clientType=APP&safetyType=1&token=$userToken")
            .build()

        socket = ApiServiceFactory.createOkHttpClient(heartbeatTimeout).newWebSocket(
            request,
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // Callbacks from a cancelled or replaced socket are ignored here and in each
                    // handler below.
                    if (webSocket !== socket) return
                    connecting.set(false)
                    connected.set(true)
                    retryCount.set(0) // 连接成功后重置重试计数
                    LogUtils.i(TAG, "交易连接成功")
                    handler.post(heartbeatRunnable)
                    listener?.onOpen3()
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    if (webSocket !== socket) return
                    // Any frame proves the link is alive and removes all pending heartbeat
                    // timeouts.
                    handler.removeCallbacks(heartbeatTimeoutRunnable)
                    Log.d(TAG, "收到消息: $text")
                    listener?.onMessage3(text)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    if (webSocket !== socket) return
                    LogUtils.e(TAG, "交易连接失败: ${t.message}")
                    disconnect(true)
                    // A failure reports onFailure2 and schedules a reconnect, while a normal close
                    // reports onClose3 and does not.
                    listener?.onFailure2()
                    if (response != null) {
                        LogUtils.e(TAG, "交易连接失败--响应码: ${response.code}, 响应信息: ${response.message}")
                    }
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    if (webSocket !== socket) return
                    LogUtils.i(TAG, "交易连接关闭: $reason")
                    disconnect(false)
                    listener?.onClose3()
                }
            })

        // 启动连接超时监控
        handler.postDelayed({
            // Checked when it fires; only close()'s removeCallbacksAndMessages removes this
            // anonymous lambda.
            if (connecting.get()) {
                LogUtils.e(TAG, "连接超时")
                disconnect(true)
            }
        }, heartbeatTimeout)
    }

    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            if (connected.get()) {
                sendHeartbeat()
            }
            // Keeps repeating every 10 s until disconnect() or close() removes it.
            handler.postDelayed(this, heartbeatInterval)
        }
    }

    private val heartbeatTimeoutRunnable = Runnable {
        LogUtils.e(TAG, "心跳超时，触发重连")
        disconnect(true)
    }

    private fun disconnect(needReconnect: Boolean) {
        // Returns early when already idle, so a second failure or a late timeout cannot post a
        // second reconnect.
        if (!connected.get() && !connecting.get()) return

        connected.set(false)
        connecting.set(false)

        // 取消所有任务
        handler.removeCallbacks(heartbeatRunnable)
        handler.removeCallbacks(heartbeatTimeoutRunnable)
        handler.removeCallbacks(reconnectRunnable)

        if (needReconnect) {
            // Once socket is replaced, late callbacks from the cancelled socket fail the identity
            // check.
            socket?.cancel()
            socket = null
            val delay = getReconnectDelay()
            LogUtils.i(TAG, "${delay}ms后尝试重连...")
            handler.postDelayed(reconnectRunnable, delay)
        }
    }

    private fun sendHeartbeat() {
        if (!connected.get()) return
        try {
            LogUtils.i(TAG, "发送心跳")
            // A null socket makes the comparison false, and it is handled as a failed send.
            if (socket?.send("ping") == true) {
                // 启动心跳超时检查
                handler.postDelayed(heartbeatTimeoutRunnable, heartbeatTimeout)
            } else {
                disconnect(true)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "发送心跳失败: ${e.message}")
            disconnect(true)
        }
    }

    private val reconnectRunnable = Runnable { reconnect() }

    private fun reconnect() {
        // Skips the attempt while connected or connecting, or after 60 attempts; the count is
        // raised before connect().
        if (!connected.get() && !connecting.get() && retryCount.get() < maxRetries) {
            retryCount.incrementAndGet()
            connect()
        }
    }

    fun close() {
        // Clears every pending runnable first, including open timeouts that disconnect() cannot
        // name.
        handler.removeCallbacksAndMessages(null)
        disconnect(false)

        try {
            // Code 1000 is the WebSocket normal-closure status; if close() throws, the socket is
            // cancelled instead.
            socket?.close(1000, "manual close")
        } catch (_: Exception) {
            socket?.cancel()
        } finally {
            socket = null
            retryCount.set(0)
        }
    }

    fun start() {
        // Drops a pending reconnect so that it cannot open a second socket after this manual
        // connect.
        handler.removeCallbacks(reconnectRunnable)
        if (!connected.get() && !connecting.get()) {
            retryCount.set(0) // 手动启动时重置重试计数
            connect()
        }
    }

    /**
     * Nothing is sent while socket is null, and any exception is only logged.
     */
    fun sendMessage(code: String, content: JSONObject, serialNum: String) {
        try {
            val json = JSONObject()
            json.put("code", code)
            json.put("data", content)
            json.put("serialNum", serialNum)
            LogUtils.i(TAG, "发送消息: $json")
            socket?.send(json.toString())
        } catch (e: Exception) {
            LogUtils.e(TAG, "发送消息失败: ${e.message}")
        }
    }

    /**
     * These methods are called from OkHttp's callback threads, not the main looper.
     */
    interface Listener {
        fun onOpen3()
        fun onMessage3(data: String?)
        fun onFailure2()
        fun onClose3()
    }
}
