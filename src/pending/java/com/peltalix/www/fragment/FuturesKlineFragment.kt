package com.peltalix.www.fragment

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.CommonIndexActivity
import com.peltalix.www.activity.KlinePeriodActivity
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.FragmentFuturesKlineBinding
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.popwindow.DrawAnalysisPopWindow
import com.peltalix.www.popwindow.DrawOrderPopWindow
import com.peltalix.www.popwindow.DrawStopLossPopWindow
import com.peltalix.www.popwindow.KlineSwitchPopWindow
import com.peltalix.www.popwindow.SaveLinePopWindow
import com.peltalix.www.popwindow.WarningDrawPopWindow
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.PriceFormatter
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.QuoteThrottler
import base.BaseBindingFragment
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

@Suppress("TooManyFunctions")
class FuturesKlineFragment : BaseBindingFragment<FragmentFuturesKlineBinding>() {
    var modifyCallback: KlineModifyCallback? = null

    /**
     * Funnels every call through one place: a thrown failure becomes an HttpResult from
     * HttpErrorHandler, so the branch below sees one shape whether the request threw or returned.
     */
    suspend fun requestApi(context: Context): HttpResult<String> {
        return try {
            val api = ApiServiceFactory.getLoggedService(hostContext)
            api.getServerTime()
        } catch (throwable: Throwable) {
            HttpErrorHandler.handleException(context, throwable).also { LogUtils.e("ApiCaller", throwable.message) }
        }.also {
            // Zero means success and skips all handling. Each nonzero code maps to one reaction;
            // only the UI branches switch to Dispatchers.Main, because this function may be
            // resumed off the main thread.
            if (it.errorCode != 0) {
                when (it.errorCode) {
                    -1 -> withContext(Dispatchers.Main) {
                        openLoginScreen(context)
                    }
                    400 -> withContext(Dispatchers.Main) { showParamError() }
                    500 -> withContext(Dispatchers.Main) { showServerError() }
                    // 504, 4001 and 4002 are only logged, so offline, timeout and IO failures stay
                    // silent for the user.
                    504 -> LogUtils.w("FuturesKlineFragment", "断网中，没有网络缓存")
                    4000 -> {
                        // The message is shown only when the stored status equals 1. The default
                        // of 1 means a missing key still shows it, and any other stored value
                        // suppresses it.
                        val status: Int? = Hawk.get("networkStatus", 1)
                        if (status == 1) {
                            withContext(Dispatchers.Main) {
                                showResultMessage(it)
                            }
                        }
                    }
                    4001 -> LogUtils.w("FuturesKlineFragment", "网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.i("FuturesKlineFragment", "IO异常")
                    else -> {
                        val message = it.message
                        if (message != null) {
                            withContext(Dispatchers.Main) {
                                showStringMessage(message)
                            }
                        }
                    }
                }
            }
        }
    }

    class AnalysisDrawListener(private val fragment: FuturesKlineFragment) :
        DrawAnalysisPopWindow.AnalysisActionListener {
        override fun deleteLine(id: String) {
            fragment.bindView.chart.deleteAnalysisLine(id)
        }

        override fun lockLine(locked: Boolean) {
            fragment.bindView.chart.lockAnalysisLine(locked)
        }

        override fun deleteLinePoint(id: String) {
            fragment.bindView.chart.deleteAnalysisLinePoint(id)
        }

        override fun clearLines() {
            // An empty id is passed here to clear every line rather than one, unlike deleteLine.
            fragment.bindView.chart.deleteAnalysisLine("")
        }

        override fun updateGoldRatio() {
            fragment.bindView.chart.updateGoldRatio()
        }

        override fun saveLines() {
            fragment.bindView.chart.saveAnalysisLine()
        }

        override fun changeColor(rgb: String) {
            fragment.bindView.chart.updateAnalysisColor(rgb)
        }

        override fun changePathType(pathType: Int) {
            fragment.bindView.chart.updateAnalysisPathType(pathType)
        }

        override fun changePricePosition(position: Int) {
            fragment.bindView.chart.updatePricePosition(position)
        }

        override fun startDraw(type: String) {
            // Drawing only starts once a contract is known; with a null exchange the tap is
            // ignored.
            fragment.exchange?.let { bean ->
                fragment.bindView.chart.enterAnalysis(
                    type,
                    QuoteFormatUtils.getPeriodLabel(fragment.hostContext, fragment.currentPeriod),
                    bean,
                )
            }
        }

        override fun changePathEffect(effectTag: Int) {
            fragment.bindView.chart.updateAnalysisPathEffectTag(effectTag)
        }

        override fun createBrokenLine() {
            fragment.bindView.chart.onBrokenLineCreate()
        }

        override fun changeWidth(width: Int) {
            fragment.bindView.chart.updateAnalysisWidth(width)
        }
    }

    class AnalysisPopupDismiss(private val fragment: FuturesKlineFragment) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            fragment.modifyCallback?.onAnalysisCompleted()
            fragment.bindView.chart.exitDrawModel()
        }
    }

    class KlineSwitchListener(private val fragment: FuturesKlineFragment) : KlineSwitchPopWindow.SwitchListener {
        override fun onEditIndex() {
            fragment.openActivity(CommonIndexActivity::class.java)
        }

        override fun onPeriodSelect(bean: KlinePeriodBean?) {
            if (bean != null) {
                fragment.setPeriod(bean, false)
            }
        }

        override fun onEditPeriod() {
            fragment.openActivity(KlinePeriodActivity::class.java)
        }

        override fun onBarIndexSelect(bean: CommonIndexBean?, position: Int) {
            if (bean != null) {
                fragment.bindView.chart.doBarChartSwitch(position, bean.name)
            }
        }

        override fun onLineIndexClear() {
            // An empty name clears the line indicator instead of selecting one.
            fragment.bindView.chart.doLineChartSwitch("")
        }

        override fun onEditBarIndex(position: Int) {
            fragment.openActivity(CommonIndexActivity::class.java)
        }

        override fun onLineIndexSelect(bean: CommonIndexBean?) {
            if (bean != null) {
                fragment.bindView.chart.doLineChartSwitch(bean.name)
            }
        }
    }

    class OrderDrawListener(private val fragment: FuturesKlineFragment) : DrawOrderPopWindow.OrderActionListener {
        /**
         * Placing and removing go to the fragment; change, clear and quantity edits only move the
         * order line on the chart.
         */
        override fun onOrderPlace(entity: OrderEntity) = fragment.onOrderTap(entity)
        override fun onOrderRemove(entity: OrderEntity) = fragment.onOrderCancel(entity)
        override fun onOrderChange(entity: OrderEntity) {
            fragment.bindView.chart.modifyLimit(
                entity.direction,
                entity.volume,
                PriceFormatter.formatContractCode(fragment.exchange?.contractCode),
            )
        }
        override fun onClear() {
            // Clearing re-adds a neutral order: no direction, volume 1.0, priced from the current
            // contract code.
            fragment.bindView.chart.addOrder(
                direction = "",
                volume = 1.0,
                price = PriceFormatter.formatContractCode(fragment.exchange?.contractCode),
            )
        }
        override fun onQuantityChange(entity: OrderEntity) {
            fragment.bindView.chart.modifyLimit(
                entity.direction,
                entity.volume,
                PriceFormatter.formatContractCode(fragment.exchange?.contractCode),
            )
        }
    }

    class OrderPopupDismiss(private val fragment: FuturesKlineFragment) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            fragment.modifyCallback?.onOrderCompleted()
            // Each dismiss listener resets the draw state for its own tag ("3003" orders, "3004"
            // stop loss, "Warning"), cancels any analysis job still running, then leaves draw
            // mode. The host is notified first so it can react before the chart state is dropped.
            fragment.resetDrawState(true, "3003")
            // takeIf guards against cancelling a job that has already finished or is null.
            fragment.analysisJob?.takeIf { it.isActive }?.cancel()
            fragment.bindView.chart.exitDrawModel()
        }
    }

    class SaveLineSelectListener(private val fragment: FuturesKlineFragment) : SaveLinePopWindow.SaveLineListener {
        override fun onSelect(entity: OrderEntity) {
            fragment.onLineSelected(entity.tag)
            fragment.bindView.chart.setSelect(entity)
        }

        override fun onEdit(entity: OrderEntity) {
            // The tag picks the editor: "Warning" goes to the warning submit, "3003" to order
            // placement, "3004" to stop-loss confirmation. Any other tag is ignored.
            when (entity.tag) {
                "Warning" -> fragment.submitWarning(entity)
                "3003" -> fragment.onOrderTap(entity)
                "3004" -> fragment.confirmStopLoss(entity)
                else -> {}
            }
        }
    }

    class StopLossDrawListener(private val fragment: FuturesKlineFragment) : DrawStopLossPopWindow.StopLossListener {
        override fun onPriceChange(price: Double) {
            fragment.bindView.chart.modifyStop(price)
        }

        override fun onConfirm(entity: OrderEntity, price: Double) {
            fragment.confirmStopLoss(entity, price)
        }

        override fun onRemove(entity: OrderEntity) {
            fragment.removeStopLoss(entity)
        }
    }

    class StopLossPopupDismiss(private val fragment: FuturesKlineFragment) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            fragment.modifyCallback?.onStopLossCompleted()
            fragment.resetDrawState(true, "3004")
            fragment.analysisJob?.takeIf { it.isActive }?.cancel()
            fragment.bindView.chart.exitDrawModel()
        }
    }

    class QuoteTickLambda(private val fragment: FuturesKlineFragment) : (Long) -> Unit {
        override fun invoke(serverTimeMs: Long) {
            // The tick time is recorded even when no cached quote exists, so lastTickMs keeps
            // moving while no data is arriving.
            fragment.lastTickMs = serverTimeMs
            // A missing contract falls back to an empty key, so the cache lookup finds no data and
            // no candle is appended.
            val contractCode = fragment.exchange?.contractCode ?: ""
            val data = MarketDataCache.get(contractCode)?.data
            if (data != null) {
                fragment.lastQuoteTs = data.ts
                // Volume gathered for the tick is reset before the candle is appended; the append
                // itself uses smoothedVolume, not tickVolume.
                fragment.tickVolume = 0.0
                // chart views may only be touched from the main thread
                fragment.activity?.runOnUiThread {
                    // Extends the rightmost candle at the server tick time with the cached last
                    // price.
                    fragment.bindView.chart.appendRightKEntities(serverTimeMs, data.lp, fragment.smoothedVolume)
                }
            }
        }
    }

    class CountdownLambda(private val fragment: FuturesKlineFragment) : (String, Int) -> Unit {
        override fun invoke(tag: String, seconds: Int) {
            println("$tag:剩余${seconds}秒")
            // This writes to a view with no thread switch, so the countdown must be invoked on the
            // main thread.
            fragment.bindView.tvCountdown.text = DateUtils.formatCountdown(fragment.hostContext, seconds)
        }
    }

    class QuoteUpdateListener(private val fragment: FuturesKlineFragment) : QuoteThrottler.QuoteListener {
        override fun onQuote(quote: QuoteBean) {
            // QuoteThrottler decides how often quotes arrive; this only forwards each one to the
            // fragment.
            fragment.onQuoteUpdate(quote)
        }
    }

    class WarningDrawListener(private val fragment: FuturesKlineFragment) : WarningDrawPopWindow.WarningListener {
        override fun onAdd() {
            fragment.bindView.chart.addWarn(
                price = PriceFormatter.formatContractCode(fragment.exchange?.contractCode),
            )
        }

        override fun onConfirm(entity: OrderEntity) {
            fragment.submitWarning(entity)
        }

        override fun onRemove(entity: OrderEntity) {
            fragment.removeWarning(entity)
        }
    }

    class WarningPopupDismiss(private val fragment: FuturesKlineFragment) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            fragment.modifyCallback?.onWarningCompleted()
            fragment.resetDrawState(true, "Warning")
            fragment.analysisJob?.takeIf { it.isActive }?.cancel()
            fragment.bindView.chart.exitDrawModel()
        }
    }
}
