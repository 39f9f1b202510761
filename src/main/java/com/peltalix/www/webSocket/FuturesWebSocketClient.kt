/*
 * Keeps one quote WebSocket open, using a single Handler on the main looper for every timer.
 * start() opens the socket, and onOpen begins a 10 s ping loop. A failure, a failed send, a
 * missing reply or an open timeout all go through disconnect(true), which cancels the socket and
 * schedules a reconnect with a growing delay. OkHttp delivers socket callbacks on its own threads,
 * so the two state flags are atomics. Each callback first checks that its WebSocket is still the
 * current one. Incoming text is passed to listener, and sendMessage sends type/data JSON frames.
 */
package com.peltalix.www.webSocket

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.app.WarningCache
import com.peltalix.www.app.getBaseQuoteWsUrl
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class FuturesWebSocketClient {

    companion object {
        private const val TAG = "WebSocketClient"
        val instance: FuturesWebSocketClient by lazy { FuturesWebSocketClient() }
    }

    /**
     * Public flag that is true only between onOpen and the next disconnect.
     */
    val connected = AtomicBoolean(false)
    /**
     * Set from the start of connect() until onOpen or disconnect; start() and reconnect() refuse
     * to open another socket while this flag or connected is set.
     */
    private val connecting = AtomicBoolean(false)

    private var socket: WebSocket? = null
    var listener: Listener? = null

    private val heartbeatInterval = 10_000L // 10秒
    private val heartbeatTimeout = 15_000L  // 15秒
    private val maxRetries = 60 // 最大重试次数
    /**
     * Counts reconnect attempts since the last successful open, manual start, URL change or close;
     * reconnect() stops once it reaches 60.
     */
    private val retryCount = AtomicInteger(0)
    private val handler = Handler(Looper.getMainLooper())

    private var baseUrl = ""

    /**
     * Read before reconnect() increments the count: counts 0–2 give 1 s, 3–5 give 3 s, and 6 or
     * more give 10 s, so the first three retries after start each wait 1 s.
     */
    private fun getReconnectDelay(): Long {
        val count = retryCount.get()
        return when {
            count < 3 -> 1000L // 前3次，1秒重连
            count < 6 -> 3000L // 4-6次，3秒重连
            else -> 10000L // 6次以后，10秒重连
        }
    }

    private fun connect() {
        connecting.set(true)
        LogUtils.i(TAG, "尝试连接... 重连次数: ${retryCount.get()}")
        // A changed URL counts as a new target, so retryCount starts again at 0 even in the middle
        // of a retry run.
        val url = getBaseQuoteWsUrl()
        // 地址变化时重置重试计数
        if (baseUrl != url) {
            baseUrl = url
            retryCount.set(0)
        }
        // 构建请求
        val request: Request = Request.Builder()
            .url("$baseUrl/socket/futures?clientType=APP&safetyType=1")
            .build()
        socket = ApiServiceFactory.createOkHttpClient(heartbeatTimeout).newWebSocket(
            request,
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // Callbacks from a socket that was cancelled or replaced are ignored, so only
                    // the current socket can change state.
                    if (webSocket !== socket) return
                    connecting.set(false)
                    connected.set(true)
                    retryCount.set(0) // 连接成功后重置重试计数
                    LogUtils.i(TAG, "行情连接成功")
                    // Posting the heartbeat at once sends the first ping now, and the runnable
                    // then repeats itself every 10 s.
                    handler.post(heartbeatRunnable)
                    listener?.onOpen2()
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    if (webSocket !== socket) return
                    // Any incoming frame counts as proof that the link is alive and removes every
                    // pending heartbeat timeout.
                    handler.removeCallbacks(heartbeatTimeoutRunnable)
                    listener?.onMessage2(text)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    if (webSocket !== socket) return
                    LogUtils.e(TAG, "行情连接失败: ${t.message}")
                    disconnect(true)
                    listener?.onClose2()
                    if (response != null) {
                        LogUtils.e(TAG, "行情连接失败--响应码: ${response.code}, 响应信息: ${response.message}")
                    }
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    if (webSocket !== socket) return
                    LogUtils.i(TAG, "行情连接关闭: $reason")
                    // A normal close does not schedule a reconnect, so the client stays down until
                    // start() is called.
                    disconnect(false)
                    listener?.onClose2()
                }
            })

        // 启动连接超时监控
        handler.postDelayed({
            // The flag is read when the lambda fires; disconnect() cannot remove this anonymous
            // lambda, only close()'s removeCallbacksAndMessages can.
            if (connecting.get()) {
                LogUtils.e(TAG, "连接超时")
                disconnect(true)
            }
        }, heartbeatTimeout)
    }

    /**
     * Re-posts itself every 10 s even while disconnected; only disconnect() or close() stop the
     * loop.
     */
    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            if (connected.get()) {
                sendHeartbeat()
            }
            handler.postDelayed(this, heartbeatInterval)
        }
    }

    private fun sendHeartbeat() {
        if (!connected.get()) return

        try {
            LogUtils.i(TAG, "发送心跳")
            // A null socket gives null, which the == true check turns into false, so it is handled
            // like a refused send.
            val success: Boolean = socket?.send("ping") == true
            if (!success) {
                disconnect(true)
            } else {
                // 启动心跳超时检查
                handler.postDelayed(heartbeatTimeoutRunnable, heartbeatTimeout)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "发送心跳失败: ${e.message}")
            disconnect(true)
        }
    }

    /**
     * Fires 15 s after a ping unless onMessage has removed it first.
     */
    private val heartbeatTimeoutRunnable = Runnable {
        LogUtils.e(TAG, "心跳超时，触发重连")
        disconnect(true)
    }

    private fun disconnect(needReconnect: Boolean) {
        connected.set(false)
        connecting.set(false)

        // 取消所有任务
        handler.removeCallbacks(heartbeatRunnable)
        handler.removeCallbacks(heartbeatTimeoutRunnable)
        handler.removeCallbacks(reconnectRunnable)

        // socket is nulled before cancel(), so any callback the cancelled socket still delivers
        // fails the identity check.
        if (needReconnect) {
            val old = socket
            socket = null
            old?.cancel()
            val delay: Long = getReconnectDelay()
            LogUtils.i(TAG, "${delay}ms后尝试重连...")
            handler.postDelayed(reconnectRunnable, delay)
        }
    }

    private val reconnectRunnable = Runnable { reconnect() }

    private fun reconnect() {
        // Skips the attempt while connected or connecting, or once 60 attempts are used; the count
        // is raised before connect() logs it.
        if (!connected.get() && !connecting.get() && retryCount.get() < maxRetries) {
            retryCount.incrementAndGet()
            connect()
        }
    }

    fun close() {
        // Clears every pending runnable on this handler, including the open-timeout lambdas.
        handler.removeCallbacksAndMessages(null)
        disconnect(false)

        // Nulling socket first means the close callbacks of this socket fail the identity check,
        // so listener.onClose2 is not called for a manual close.
        val current = socket
        socket = null
        try {
            current?.close(1000, "manual close")
        } catch (_: Exception) {
            current?.cancel()
        } finally {
            retryCount.set(0)
        }
    }

    fun start() {
        handler.removeCallbacks(reconnectRunnable)
        if (!connected.get() && !connecting.get()) {
            retryCount.set(0) // 手动启动时重置重试计数
            connect()
        }
    }

    fun sendMessage(deviceStatus: String, content: String) {
        // 退订时留下监听中预警的合约：预警只在其行情到达时检查（WarningCache.checkQuote）
        val data = if (deviceStatus != "8") content else
            WarningCache.warnedCodes().let { warned -> content.split(",").filter { it.isNotBlank() && it.trim() !in warned }.joinToString(",") }
        // For type "8", blank entries and codes whose trimmed form is in
        // WarningCache.warnedCodes() are dropped: "A, B,," with B warned sends "A". If nothing is
        // left, no frame is sent.
        if (data.isEmpty()) return
        try {
            val msg: JSONObject = JSONObject()
            msg.put("type", deviceStatus)
            msg.put("data", data)
            LogUtils.i(TAG, "发送消息: $msg")
            socket?.send(msg.toString())
        } catch (e: Exception) {
            LogUtils.e(TAG, "发送消息失败: ${e.message}")
        }
    }

    /**
     * These methods are called from OkHttp's callback threads, not the main looper.
     */
    interface Listener {
        fun onOpen2()
        fun onMessage2(data: String?)
        fun onClose2()
    }
}
