/*
 * Shows the quote tabs and the drawer menu, starts the sockets and checks the settlement
 * confirmation. initView builds tabNames (three fixed tabs, then one per cached exchange) and
 * binds them to a ViewPager2 of MarketQuoteFragment pages. It then wires each drawer item to its
 * screen and the fingerprint-login switch. initData looks up the previous weekday's settlement for
 * a logged-in user unless that date was already confirmed. loadExchangeData reloads exchanges and
 * contracts into ContractCache; it runs again whenever an OptionalSuccessEvent arrives.
 */
package com.peltalix.www.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.flyco.tablayout.SlidingTabLayout2
import com.peltalix.www.R
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.AbstractDrawerHomeBinding
import com.peltalix.www.event.OptionalSuccessEvent
import com.peltalix.www.fragment.MarketQuoteFragment
import com.peltalix.www.view.DrawerRightTextView
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页：抽屉菜单与各页（行情、交易 …）；启动页与登录成功后打开
 */
class MainActivity(private val layoutRes: Int = R.layout.A) : BaseActivity<AbstractDrawerHomeBinding>() {

    /** 行情页的标签：自选、主力、主连，然后每个交易所一页 */
    val tabNames = ArrayList<String>()

    /** 交易所代码 -> 该交易所的合约，LoadExchangeDataTask 重建后存入 ContractCache */
    val exchangeContractMap = HashMap<String, List<ExchangeBean>>()

    /** 行情页的适配器，每个标签一页 MarketQuoteFragment（参数 "name" 为标签名） */
    val chooseCompanyAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabNames.size

            /**
             * Each page gets its tab name as "name"; tab positions map straight to tabNames.
             */
            override fun createFragment(position: Int): Fragment = MarketQuoteFragment().apply {
                arguments = Bundle().apply { putString("name", tabNames[position]) }
            }
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        // Clearing first keeps tabs from repeating if initView runs again.
        tabNames.clear()
        tabNames += listOf(getString(R.string.La), getString(R.string.la), getString(R.string.ka))
        // An exchange without a name still gets a tab, with an empty title.
        ContractCache.allExchanges?.forEach { tabNames += it.exchangeName.orEmpty() }
        bindingView.viewPager.adapter = chooseCompanyAdapter
        // Keeps every tab's fragment alive while swiping.
        bindingView.viewPager.offscreenPageLimit = tabNames.size
        findViewById<SlidingTabLayout2>(R.id.main_tabs).setViewPager(bindingView.viewPager, tabNames)

        bindingView.image1.setOnClickListener { bindingView.drawerLayout.openDrawer(Gravity.END) }
        // 抽屉菜单：每项打开一个页面
        listOf(
            Triple(bindingView.menuItem1, R.string.main_menu_risk_notice, RiskNoticeSetting::class.java),
            Triple(bindingView.menuItem2, R.string.main_menu_search, SearchActivity::class.java),
            Triple(bindingView.menuItem3, R.string.main_menu_optional, OptionalContractManagerActivity::class.java),
            Triple(bindingView.menuItem4, R.string.main_menu_message, MessageCenterActivity::class.java),
            Triple(bindingView.menuItem5, R.string.main_menu_auth, AuthActivity::class.java),
            Triple(bindingView.menuItem6, R.string.main_menu_password, ChangePasswordActivity::class.java),
            Triple(bindingView.menuItem7, R.string.main_menu_rate, RateActivity::class.java),
            Triple(bindingView.menuItem8, R.string.main_menu_trade_log, TradeLogActivity::class.java),
            Triple(bindingView.menuItem9, R.string.main_menu_upload_log, UploadLogActivity::class.java),
            Triple(bindingView.menuItem10, R.string.main_menu_order_lots, OrderLotsSettingActivity::class.java),
            Triple(bindingView.menuItem11, R.string.main_menu_over_price, OverPriceIndexSettingActivity::class.java),
            Triple(bindingView.menuItem12, R.string.main_menu_quote_header, QuoteLoopUpSettingActivity::class.java),
            Triple(bindingView.menuItem13, R.string.main_menu_index_param, IndexParameterActivity::class.java),
            Triple(bindingView.menuItem14, R.string.main_menu_risk_tip, WebViewActivity::class.java),
            Triple(findViewById<DrawerRightTextView>(R.id.menu_his_settlement), R.string.main_menu_his_settlement, HisSettlementStatementActivity::class.java),
            Triple(findViewById<DrawerRightTextView>(R.id.menu_condition_order), R.string.main_menu_condition_order, ConditionOrderActivity::class.java),
            Triple(findViewById<DrawerRightTextView>(R.id.menu_warning), R.string.main_menu_warning, WarningListActivity::class.java),
            Triple(findViewById<DrawerRightTextView>(R.id.menu_stop_profit_loss), R.string.main_menu_stop_profit_loss, StopProfitLossActivity::class.java),
        ).forEach { (item, label, screen) ->
            item.setText(label)
            // Every item closes the drawer before opening its screen.
            item.setOnClickListener {
                bindingView.drawerLayout.closeDrawer(Gravity.END)
                baseStartActivity(screen, false)
            }
        }
        // 指纹登录开关（开为蓝、关为灰）：开着时登录失效后转到指纹登录
        findViewById<DrawerRightTextView>(R.id.menu_fingerprint).apply {
            setText(R.string.main_menu_fingerprint)
            val show = { setTextColor(getColor(if (isFingerprintLogin) R.color.text_enabled else R.color.text_disabled)) }
            show()
            setOnClickListener {
                // Flips the stored setting and recolours the item to match.
                isFingerprintLogin = !isFingerprintLogin
                show()
            }
        }

        // Quotes need no login, so the quote socket always starts.
        FuturesWebSocketClient.instance.start()
        // 交易推送带登录令牌，登录后才连
        if (isLogin()) TradeWebSocketClient.instance.start()
    }

    override fun initData() {
        // 已登录：取上一交易日的结算单，有资金记录且这一结算日还未确认就打开确认页
        if (!isLogin()) return
        // The date string is the key both for the confirmation check and for the settlement
        // request.
        val settleDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(lastTradingDay().time)
        // An already confirmed date sends no request.
        if (UserSettings.isSettlementConfirmed(settleDate)) return
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val result = SettleDetailsFetcher(this@MainActivity, settleDate, this@MainActivity).invoke(this)
            // Hands the result to PositionSettlementCoroutine on the main thread; it must also
            // handle the progress dialog shown above.
            withContext(Dispatchers.Main, PositionSettlementCoroutine(this@MainActivity, result))
        }
    }

    override fun network(status: Int) = Unit

    /**
     * Empty body; calling it has no effect.
     */
    private suspend inline fun prepareServer() { }

    /** 上一个工作日（周末跳过） */
    private fun lastTradingDay(): Calendar = Calendar.getInstance().apply {
        // Example: on a Monday, yesterday is Sunday, which steps back to Saturday and then to
        // Friday. Holidays are not skipped.
        add(Calendar.DAY_OF_YEAR, -1)
        while (get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            add(Calendar.DAY_OF_YEAR, -1)
    }

    /** 重新取交易所与合约，重建合约缓存（自选增删之后） */
    fun loadExchangeData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // A null data field keeps the previous exchange list in ContractCache.
            val exchanges = LoadExchangesCoroutine(this@MainActivity, this@MainActivity).invoke(this)
            exchanges.data?.let { ContractCache.allExchanges = it }
            // One request per exchange runs in parallel; with no exchanges cached the list is
            // null.
            val requests = ContractCache.allExchanges?.map { async(Dispatchers.IO, block = LoadExchange(it, this@MainActivity)) }
            // LoadExchangeDataTask receives the pending requests and finishes the rebuild.
            LoadExchangeDataTask(requests, this@MainActivity).invoke(this)
        }
    }

    /** 搜索页、自选管理页增删了自选：重取合约，自选页随之刷新 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun optionalChanged(event: OptionalSuccessEvent) = loadExchangeData()

    /** 横向拖动产品条时关掉翻页，松手后再打开 */
    fun setPagerInputEnabled(enabled: Boolean) {
        // Turns off ViewPager2 swiping so a horizontal drag inside a page does not change tabs.
        bindingView.viewPager.isUserInputEnabled = enabled
    }

    companion object {
        fun startPage(activity: Activity, cls: Class<out Activity>, finish: Boolean) {
            // Opens cls from activity and closes the caller when finish is true.
            activity.startActivity(Intent(activity, cls))
            if (finish) activity.finish()
        }
    }
}
