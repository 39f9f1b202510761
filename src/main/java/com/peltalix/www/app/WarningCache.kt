/*
 * Keeps each user's price alerts in memory. The first time findWarnings asks for a user, that
 * user's list is loaded from Hawk and its watched contracts are subscribed. putWarning and
 * removeWarning edit the current user's list, and saveWarnings writes all loaded lists back.
 * checkQuote runs on each quote push: it moves listening alerts (state 0) to triggered (state 1)
 * and posts a WarnedEvent for each one. The current user is always read from UserSettings.userId
 * at call time.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.webSocket.FuturesWebSocketClient
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

private const val WARNING_KEY_PREFIX = "warning_"

/**
 * 每个用户的价格预警（按 warnId）；内存中修改，saveWarnings() 写入 Hawk
 */
object WarningCache {
    private val warnings = ConcurrentHashMap<String, MutableList<WarningBean>>()

    /** 该用户的全部预警（可直接修改其中的项，之后 saveWarnings） */
    fun findWarnings(userId: String): MutableList<WarningBean> =
        warnings.getOrPut(userId) {
            // A copy-on-write list lets the iteration in checkQuote run over a snapshot while
            // other calls edit the list; if nothing is stored, the list starts empty and nothing
            // is subscribed.
            CopyOnWriteArrayList(Hawk.get<List<WarningBean>?>(WARNING_KEY_PREFIX + userId, null) ?: emptyList<WarningBean>())
                .also { subscribe(it) }
        }

    /** 当前用户监听中（state 0）预警的合约：它们的行情须一直订阅，预警才会在任何页面触发 */
    fun warnedCodes(beans: List<WarningBean> = findWarnings(UserSettings.userId)): Set<String> =
        beans.filter { it.state == 0 }.mapNotNull { it.contractCode }.filter { it.isNotBlank() }.toSet()

    /** 订阅这些预警的合约行情（行情连上时、预警载入或加入时） */
    fun subscribe(beans: List<WarningBean> = findWarnings(UserSettings.userId)) {
        // Only state-0 alerts with non-blank codes count, and the set removes duplicates, e.g.
        // alerts on A, A and a triggered B give just A.
        val codes = warnedCodes(beans)
        // Sends message type 7 with the codes joined by commas, e.g. "A,C"; with no codes nothing
        // is sent.
        if (codes.isNotEmpty()) FuturesWebSocketClient.instance.sendMessage("7", codes.joinToString(","))
    }

    /** 存入当前用户的预警，同 warnId 的替换；bean 为 null 时只删掉 warnId 的旧项 */
    fun putWarning(warnId: String, bean: WarningBean?) {
        val list = findWarnings(UserSettings.userId)
        val index = list.indexOfFirst { it.warnId == warnId }
        when {
            bean == null -> if (index >= 0) list.removeAt(index)
            index >= 0 -> list[index] = bean
            else -> list.add(bean)
        }
        // Subscribes only the new bean's contract, and only if it is listening (state 0).
        if (bean != null) subscribe(listOf(bean))
    }

    fun removeWarning(warnId: String) {
        // Removes every item with that warnId, not just the first.
        findWarnings(UserSettings.userId).removeAll { it.warnId == warnId }
    }

    fun saveWarnings() {
        // Each list is copied into an ArrayList before it is stored, so Hawk gets a plain
        // snapshot.
        warnings.forEach { (userId, list) -> Hawk.put(WARNING_KEY_PREFIX + userId, ArrayList(list)) }
    }

    /**
     * 行情推送时检查当前用户监听中的预警：越过上/下触价或涨跌幅（0 为未设）即移入已触发（state 1），
     * 记下触发时间与原因，发 WarnedEvent（BaseActivity 弹出 WarningPopWindow）
     */
    fun checkQuote(quote: QuoteBean) {
        val context = MyApplication.getContext()
        // Only listening alerts for the pushed contract are checked, so an alert fires once and
        // then stays at state 1.
        findWarnings(UserSettings.userId).filter { it.state == 0 && it.contractCode == quote.cd }.forEach { bean ->
            val reasons = listOfNotNull(
                if (bean.warningUpPrice != 0.0 && quote.lp >= bean.warningUpPrice) context.getString(R.string.warning_up_price, bean.name) +
                    QuoteFormatUtils.formatWithDigits(bean.warningUpPrice, quote.py) else null,
                if (bean.warningDownPrice != 0.0 && quote.lp <= bean.warningDownPrice) context.getString(R.string.warning_down_price, bean.name) +
                    QuoteFormatUtils.formatWithDigits(bean.warningDownPrice, quote.py) else null,
                if (bean.warningUpGain != 0.0 && quote.crt >= bean.warningUpGain) context.getString(R.string.warning_up_gain) + ":" + bean.warningUpGain else null,
                if (bean.warningDownGain != 0.0 && quote.crt <= bean.warningDownGain) context.getString(R.string.warning_down_gain) + ":" + bean.warningDownGain else null
            )
            // Every condition that was crossed adds a part, e.g. crossing both the up price and
            // the up gain gives two parts joined by a full-width comma.
            if (reasons.isNotEmpty()) {
                bean.state = 1
                bean.triggerTime = System.currentTimeMillis()
                bean.triggerReason = reasons.joinToString("，")
                // The state change is made only in memory; it is kept only after saveWarnings
                // runs.
                EventBus.getDefault().post(WarnedEvent(bean))
            }
        }
    }
}
