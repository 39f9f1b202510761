/*
 * Sets the process up at launch: storage, skin and the listeners of the two WebSocket clients.
 * Quote frames are parsed, cached and checked against warnings before MarketWsEvent is posted.
 * Trade frames are sorted by their code field, and some update the session caches before their
 * event is posted on EventBus.
 */
package com.peltalix.www.app

import android.app.Application
import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.utils.GsonHawkParser
import com.google.gson.JsonParser
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.Trade2001Bean
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.Trade3002Bean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.MessageWsEvent
import com.peltalix.www.event.QutoeWsOpenEvent
import com.peltalix.www.event.Trade2001WsEvent
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3002WsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.event.TradeWsTipsEvent
import com.peltalix.www.event.WsStatusEvent
import com.peltalix.www.utils.JsonHolder
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import org.greenrobot.eventbus.EventBus
import skin.support.SkinCompatManager

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set first, so getContext works for everything started below.
        instance = this
        // Every setting and cache in the app is read through Hawk, so it is ready before any screen.
        Hawk.init(this).setParser(GsonHawkParser()).build()
        // The app always runs in the light ("white") built-in skin; loading it here makes the first
        // screen inflate with it too.
        SkinCompatManager.getInstance().loadSkin("white", 1)
        // quoteListener and tradeListener are property initializers, already built when onCreate
        // runs, so they are only attached here.
        FuturesWebSocketClient.instance.listener = quoteListener
        TradeWebSocketClient.instance.listener = tradeListener
    }

    /** 行情推送 -> MarketWsEvent；连上/断开 -> QutoeWsOpenEvent、WsStatusEvent（红色断网条） */
    private val quoteListener = object : FuturesWebSocketClient.Listener {
        override fun onOpen2() {
            // Both connection events are posted before warnings subscribe.
            EventBus.getDefault().post(WsStatusEvent("quote", true))
            EventBus.getDefault().post(QutoeWsOpenEvent())
            // 监听中预警的合约随行情连接订阅，不论哪个页面在前
            WarningCache.subscribe()
        }

        override fun onMessage2(data: String?) {
            // "pong" and other non-JSON frames are heartbeats
            if (data == null || !data.startsWith("{")) return
            val bean = JsonHolder.gson().fromJson(data, MarketWsDataBean::class.java)
            // Frames with no data or no contract code are dropped before anything is cached.
            val quote = bean.data ?: return
            val code = quote.cd ?: return
            // 最新行情先入缓存（预警弹窗读它），再检查预警
            MarketDataCache.put(code, bean)
            WarningCache.checkQuote(quote)
            // Posted last, so subscribers see the updated cache and the warnings already checked.
            EventBus.getDefault().post(MarketWsEvent(bean))
        }

        override fun onClose2() {
            EventBus.getDefault().post(WsStatusEvent("quote", false))
        }
    }

    /** 交易推送：按 code 转成各事件，条件单/止盈止损单存入缓存 */
    private val tradeListener = object : TradeWebSocketClient.Listener {
        override fun onOpen3() = Unit

        override fun onMessage3(data: String?) {
            if (data == null || !data.startsWith("{")) return
            // Parsed as a tree first, so the code field can choose the bean class before full
            // deserialization.
            val json = JsonParser.parseString(data).asJsonObject
            // A missing or JSON-null data field drops the frame for every code, 4001 included.
            val body = json.get("data")?.takeUnless { it.isJsonNull } ?: return
            val gson = JsonHolder.gson()
            val bus = EventBus.getDefault()
            // An unknown or missing code matches no branch, so nothing is posted.
            when (json.get("code")?.asString) {
                "2001" -> bus.post(Trade2001WsEvent(gson.fromJson(body, Trade2001Bean::class.java)))
                "3000" -> gson.fromJson(body, Trade3000Bean::class.java).let {
                    // Cached before both events go out, so handlers read the new state.
                    Trade3000Cache.put(it)
                    bus.post(Trade3000WsEvent(it))
                    bus.post(TradeWsTipsEvent(it))
                }
                "3001" -> gson.fromJson(body, Trade3001Bean::class.java).let {
                    // AppStore merges by contract and direction before the event is posted.
                    AppStore.put(it)
                    bus.post(Trade3001WsEvent(it))
                }
                "3002" -> bus.post(Trade3002WsEvent(gson.fromJson(body, Trade3002Bean::class.java)))
                "3003" -> {
                    // Saved under the current user id; the event that follows carries no data.
                    TradeOrderCache.saveTrade(UserSettings.userId, gson.fromJson(body, Trade3003Bean::class.java))
                    bus.post(Trade3003WsEvent())
                }
                "3004" -> gson.fromJson(body, Trade3004Bean::class.java).let { bean ->
                    val orders = AppDataHolder.getOrders()
                    // An order with the same orderId is replaced in place; otherwise the new one
                    // is added at the front.
                    val index = orders.indexOfFirst { it.orderId == bean.orderId }
                    if (index >= 0) orders[index] = bean else orders.add(0, bean)
                    bus.post(Trade3004WsEvent(bean))
                }
                "4001" -> bus.post(MessageWsEvent())
            }
        }

        // Trade socket failures and closes are ignored, so no WsStatusEvent is posted for that
        // socket.
        override fun onFailure2() = Unit

        override fun onClose3() = Unit
    }

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
            private set

        @JvmStatic
        fun getContext(): Context = instance
    }
}
