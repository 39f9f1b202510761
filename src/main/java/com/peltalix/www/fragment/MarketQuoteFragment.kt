/*
 * Shows one tab of futures contracts as a vertical list of quote rows, with a horizontal strip of
 * product names above it, and keeps the rows on screen updated from a websocket quote stream.
 * initView picks the tab's contract list from ContractCache by tab name, fills both adapters and
 * sets the two header columns. onResume and refreshTabData subscribe the list's codes and onPause
 * unsubscribes them, while ContractCache.subContract holds the codes currently subscribed.
 * Incoming MarketWsEvent quotes are cached, gathered for 200 ms, then turned into per-row
 * notifyItemChanged calls limited to the rows last seen on screen. A long press opens a popup
 * whose action sends the contract through one of two request callers, chosen by popWindow.addMode,
 * and on success reloads exchange data in MainActivity.
 */
package com.peltalix.www.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseBindingFragment
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltalix.www.R
import com.peltalix.www.activity.FuturesDetailActivity
import com.peltalix.www.activity.MainActivity
import com.peltalix.www.adapter.ContractListAdapter
import com.peltalix.www.adapter.ProductNameAdapter
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.getQuotaHeaderGain
import com.peltalix.www.app.getQuotaHeaderVol
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.ImageRecyclerBinding
import com.peltalix.www.event.BackHandOrderEvent
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.QutoeWsOpenEvent
import com.peltalix.www.popwindow.ContractEditPopWindow
import com.peltalix.www.utils.ListJsonUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.WeakHandler
import com.peltalix.www.webSocket.FuturesWebSocketClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow
import com.peltalix.www.activity.ShowResultMessage

/**
 * Hosts one market tab. The layout id comes from the constructor and is returned by getLayoutId,
 * and the fragment handles clicks both for its own views and for the popup's two layouts.
 */
class MarketQuoteFragment(private val layoutRes: Int = R.layout.c0) :
    BaseBindingFragment<ImageRecyclerBinding>(), View.OnClickListener {

    // 当前标签页类型，随 "type" 传给详情页
    private var tabType = 0
    private var lastUpdateTime = 0L
    /**
     * Index into the header-gain entries whose select flag is set; each advance wraps back to 0
     * after the last entry.
     */
    private var primaryQuotaIndex = 0
    /**
     * Same rule for the selected volume header entries, whose name is shown in footerText.
     */
    private var secondaryQuotaIndex = 0
    /**
     * First and last adapter positions on screen, refreshed by the list's onScrolled.
     * dispatchQuotes only notifies rows inside this range, so before any scroll it covers
     * positions 0 to 10.
     */
    private var firstVisiblePos = 0
    private var lastVisiblePos = 10
    private var scrollState = 0
    /**
     * Position of the row last long-pressed; the popup actions and R.id.t5 read the contract at
     * this position.
     */
    private var selectedPos = 0
    /**
     * Set true after a "7" message is sent and false after an "8" message clears
     * ContractCache.subContract.
     */
    private var subscribed = false

    // 消息 2：重新尝试订阅行情
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper(), Handler.Callback { msg ->
        if (msg.what == 2) subscribeWebSocket()
        false
    })

    /**
     * Contracts shown by this tab and the source of the subscription codes; it is replaced
     * wholesale in initView, onResume and refreshTabData rather than edited in place.
     */
    var exchangeList: MutableList<ExchangeBean> = mutableListOf()
    private var selectedProductName = ""
    private var tabName = ""

    /**
     * Built on first use. Clicks on the popup's top and bottom layouts come back to onClick, where
     * the view id decides the action.
     */
    internal val popWindow by lazy {
        val win = ContractEditPopWindow(hostContext)
        win.binding.topLayout.setOnClickListener(this)
        win.binding.bottomLayout.setOnClickListener(this)
        win
    }

    /**
     * A plain click opens the detail screen with the row's bean and the current tabType.
     */
    private val contractAdapter by lazy {
        val adapter = ContractListAdapter(null)

        adapter.setOnItemClickListener { _, _, pos ->
            val bundle = Bundle()
            bundle.putParcelable("bean", adapter.getItem(pos))
            bundle.putInt("type", tabType)
            openDetail(bundle)
        }

        // A long press records the position, looks up the cached exchange entry for the row,
        // configures the popup and anchors it below the row's R.id.c4 view. Returning true
        // consumes the long press.
        adapter.setOnItemLongClickListener { _, _, pos ->

            selectedPos = pos
            val item = adapter.getItem(pos)

            // The cache key concatenates the contract code with the isMainConnection value, so the
            // same code with flag 1 and with flag 0 maps to different entries.
            val bean = ExchangeCache[item.contractCode + item.isMainConnection]
            popWindow.contractText = bean?.contractCode
            popWindow.setOverlayNavigationBar(false)
            // A missing cache entry counts as false.
            val addOrRemove = bean?.isOption ?: false

            popWindow.updateAddMode(addOrRemove)
            val anchorView: View? = adapter.getViewByPosition(pos, R.id.c4)
            popWindow.linkTo(anchorView).setPopupGravity(
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                Gravity.BOTTOM
            ).showPopupWindow(anchorView)
            true

        }

        adapter
    }

    private val productAdapter by lazy { ProductNameAdapter() }

    /**
     * When the socket is connected, it first sends "8" for whatever codes were held, then builds
     * codes from exchangeList and sends them as "7". A blank code string sends nothing and leaves
     * subscribed false. When the socket is not connected, it posts message 2 for 5000 ms later,
     * and each retry repeats the check, so it keeps retrying every 5 s until connected or until
     * unsubscribeWebSocket removes the message.
     */
    private fun subscribeWebSocket() {
        if (FuturesWebSocketClient.instance.connected.get()) {
            LogUtils.i("MarketQuoteFragment", "----webSocket：已连接")
            unsubscribeWebSocket()
            ContractCache.subContract = ListJsonUtils.toSubscribeCodes(exchangeList)
            if (ContractCache.subContract.isNotBlank()) {
                FuturesWebSocketClient.instance.sendMessage("7", ContractCache.subContract)
                subscribed = true
            }
        } else {
            LogUtils.w("MarketQuoteFragment", "----webSocket:未连接，延迟订阅")
            handler?.sendEmptyMessageDelayed(2, 5000)
        }
    }

    /**
     * Removing message 2 first stops a paused tab from subscribing later. The "8" message carries
     * the shared ContractCache.subContract, whichever tab set it, and clearing it stops a second
     * "8" for the same codes.
     */
    private fun unsubscribeWebSocket() {
        handler?.removeMessages(2)
        if (ContractCache.subContract.isNotBlank()) {
            FuturesWebSocketClient.instance.sendMessage("8", ContractCache.subContract)
            ContractCache.subContract = ""
            subscribed = false
        }
    }

    /**
     * For a main-connection row (flag 1) the product code is sent as contractId, otherwise the
     * contract code, along with the flag as 1 or 0. On errorCode 0, MainActivity reloads exchange
     * data and ExchangeConnectedToast runs on the main thread; any other code goes to
     * ShowResultMessage.
     */
    private fun submitContractAdd() {
        val bean = contractAdapter.getItem(selectedPos)
        val params = JSONObject()
        params["contractId"] = if (bean.isMainConnection == 1) bean.productCode else bean.contractCode
        params["isMainConnection"] = if (bean.isMainConnection == 1) 1 else 0

        lifecycleScope.launch(Dispatchers.IO){
           // The caller object runs as the withContext block, and its return value carries
           // errorCode.
           val result = withContext(Dispatchers.IO, ExchangeRequestCaller(hostContext, this@MarketQuoteFragment, params))
            if (result.errorCode==0){
                (activity as MainActivity).loadExchangeData()
                 withContext(Dispatchers.Main, ExchangeConnectedToast(this@MarketQuoteFragment, bean))
            }else{
                withContext(Dispatchers.Main, ShowResultMessage(result))
            }
        }


    }

    /**
     * Sends only contractId, chosen as in submitContractAdd. On success the main-thread handler
     * runs before loadExchangeData, the reverse of the add path.
     */
    private fun submitContractRemove() {
            val bean = contractAdapter.getItem(selectedPos)
            val params = JSONObject()
            params["contractId"] = if (bean.isMainConnection == 1) bean.productCode else bean.contractCode
            lifecycleScope.launch(Dispatchers.IO){
                val result = withContext(Dispatchers.IO, ExchangeRemoveRequestCaller(hostContext, this@MarketQuoteFragment, params))
                if (result.errorCode!=0){
                    withContext(Dispatchers.Main, ShowResultMessage(result))
                }else{
                    withContext(Dispatchers.Main, ExchangeDisconnectedHandler(this@MarketQuoteFragment, bean))
                    (activity as MainActivity).loadExchangeData()
                }
            }

    }

    private fun openDetail(bundle: Bundle) = openActivity(FuturesDetailActivity::class.java, bundle)

    override fun getLayoutId(): Int = layoutRes

    override fun initView() {
        tabName = bundle.getString("name", "")

        bindView.bottomRecyclerView.layoutManager = LinearLayoutManager(hostContext)
        bindView.bottomRecyclerView.adapter = contractAdapter
        configureRecycler(bindView.bottomRecyclerView, true)

        val topLM = LinearLayoutManager(context)
        topLM.orientation = LinearLayoutManager.HORIZONTAL
        bindView.topRecyclerView.layoutManager = topLM
        bindView.topRecyclerView.adapter = productAdapter

        // Every place that cycles the gain header advances before reading. With three selected
        // entries the index goes 0, 1, 2, 0; with a single entry it stays 0. The list is filtered
        // on select each time, so an index past a shorter list also resets to 0.
        getQuotaHeaderGain()?.filter{ x->x.select }?.apply {
            if (primaryQuotaIndex>=size-1){
                primaryQuotaIndex=0
            }else{
                primaryQuotaIndex+=1
            }
            bindView.titleView.text=get(primaryQuotaIndex).name
            contractAdapter.setPrimaryQuotaType(get(primaryQuotaIndex).type)
        }

        getQuotaHeaderVol()?.filter{x->x.select}?.apply {
            if (secondaryQuotaIndex>=size-1){
                secondaryQuotaIndex=0
            }else{
                secondaryQuotaIndex+=1
            }
            bindView.footerText.text=get(secondaryQuotaIndex).name
            contractAdapter.setSecondaryQuotaType(get(secondaryQuotaIndex).type)
        }

        // The tab is chosen by comparing its name with three string resources, and any other name
        // is treated as an exchange name. Each branch sets tabType and fills the product strip
        // with one entry per product name, keeping the first contract of each: products A, A, B
        // give A, B.
        if (tabName == getString(R.string.La)) {
            tabType = 0
            exchangeList = ContractCache.optionalContracts ?: mutableListOf()
            contractAdapter.setList(exchangeList)
            productAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
        } else if (tabName == getString(R.string.ka)) {
            tabType = 2
            // Keeps only contracts with isMainConnection equal to 1.
            exchangeList = ContractCache.allContracts?.filter { it.isMainConnection == 1 }?.toMutableList() ?: mutableListOf()
            contractAdapter.setList(exchangeList)
            productAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
        } else if (tabName == getString(R.string.la)) {
            tabType = 1
            exchangeList = ContractCache.mainContracts ?: mutableListOf()
            contractAdapter.setList(exchangeList)
            productAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
        } else {
            tabType = 3
            // The exchange whose name equals tabName supplies the id used to fetch its contracts.
            // The Gson tree round trip turns that cached value into a MutableList<ExchangeBean>,
            // and a null result becomes an empty list.
            val toJsonTree = Gson().toJsonTree(
                ContractCache.allContractsByExchange?.get(
                    ContractCache.allExchanges?.first { it.exchangeName == tabName }?.exchangeId
                )
            )
            exchangeList = Gson().fromJson<MutableList<ExchangeBean>?>(toJsonTree, object : TypeToken<MutableList<ExchangeBean>>() {}.type) ?: mutableListOf()
            contractAdapter.setList(exchangeList)
            productAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
        }

        // While a finger moves over the product strip, the pager's input is turned off so
        // horizontal drags scroll the strip. ACTION_UP, or the strip's scroll settling to idle,
        // turns it back on. Returning false leaves the touch to the strip itself.
        bindView.topRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_MOVE -> (activity as MainActivity).setPagerInputEnabled(false)
                    MotionEvent.ACTION_UP -> (activity as MainActivity).setPagerInputEnabled(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        bindView.topRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (activity as MainActivity).setPagerInputEnabled(true)
                }
            }
        })

        bindListeners()
    }

    private fun bindListeners() {
        bindView.iconLeft.setOnClickListener(this)
        bindView.iconRight.setOnClickListener(this)
        bindView.overlayFrame.setOnClickListener(this)
        bindView.bottomFrame.setOnClickListener(this)

        // Selecting a product scrolls the list so that product's first contract sits at the top
        // with no offset.
        productAdapter.setOnItemClickListener { _, _, pos ->
            selectedProductName = productAdapter.getItem(pos).productName ?: ""
            val bean = contractAdapter.data.first { it.productName == selectedProductName }
            val targetIdx = contractAdapter.getItemPosition(bean)
            (bindView.bottomRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(targetIdx, 0)
        }
        bindView.bottomRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                scrollState = newState
            }

            // Keeps the visible-range fields current so dispatchQuotes can skip rows that are off
            // screen.
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                val lm = bindView.bottomRecyclerView.layoutManager as LinearLayoutManager
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()
                if (firstVisiblePos != first || lastVisiblePos != last) {
                    firstVisiblePos = first
                    lastVisiblePos = last
                }
            }
        })
    }

    /**
     * Called here with nested true, so nested scrolling and focus are left as they are. The
     * animator durations become 200 ms, and change animations are turned off so notifyItemChanged
     * redraws a row without a cross-fade.
     */
    private fun configureRecycler(rv: RecyclerView, nested: Boolean) {
        rv.setHasFixedSize(true)
        if (!nested) {
            rv.isNestedScrollingEnabled = false
            rv.isFocusable = false
        }
        rv.itemAnimator?.addDuration = 200
        rv.itemAnimator?.changeDuration = 200
        rv.itemAnimator?.moveDuration = 200
        rv.itemAnimator?.removeDuration = 200
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The offset is added and then subtracted, so the strip moves back exactly one screen
            // width: on a 1080-pixel screen the call is smoothScrollBy(-1080, 0).
            R.id.w -> {
                val target = -resources.displayMetrics.widthPixels
                val offset = bindView.topRecyclerView.computeHorizontalScrollOffset()
                bindView.topRecyclerView.smoothScrollBy(target + offset - offset, 0)
            }
            // Same distance forward: smoothScrollBy(1080, 0) on a 1080-pixel screen.
            R.id.x -> {
                val target = resources.displayMetrics.widthPixels
                val offset = bindView.topRecyclerView.computeHorizontalScrollOffset()
                bindView.topRecyclerView.smoothScrollBy(target + offset - offset, 0)
            }
            // The long press passed the cached isOption flag to updateAddMode; here a true addMode
            // calls submitContractRemove and a false one calls submitContractAdd.
            R.id.e -> {
                if (popWindow.addMode) submitContractRemove() else submitContractAdd()
            }
            // Opens the detail screen for the long-pressed row, with index 3 added to the bean and
            // tab type.
            R.id.t5 -> {
                val bean = contractAdapter.data[selectedPos]
                val bundle = Bundle()
                bundle.putParcelable("bean", bean)
                bundle.putInt("index", 3)
                bundle.putInt("type", tabType)
                openDetail(bundle)
            }
            // Cycles the gain column and redraws every row, because the column type changes for
            // all of them.
            R.id.R2 -> {
                getQuotaHeaderGain()?.filter{ x->x.select }?.apply {
                    if (primaryQuotaIndex>=size-1){
                        primaryQuotaIndex=0
                    }else{
                        primaryQuotaIndex+=1
                    }
                    bindView.titleView.text=get(primaryQuotaIndex).name
                    contractAdapter.setPrimaryQuotaType(get(primaryQuotaIndex).type)
                    contractAdapter.notifyDataSetChanged()
                }
            }
            // Cycles the volume column the same way and redraws every row.
            R.id.G8 -> {
                getQuotaHeaderVol()?.filter{x->x.select}?.apply {
                    if (secondaryQuotaIndex>=size-1){
                        secondaryQuotaIndex=0
                    }else{
                        secondaryQuotaIndex+=1
                    }
                    bindView.footerText.text=get(secondaryQuotaIndex).name
                    contractAdapter.setSecondaryQuotaType(get(secondaryQuotaIndex).type)
                    contractAdapter.notifyDataSetChanged()
                }


            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Unsubscribing on pause and subscribing again on resume leaves the shared subscription with
     * the resumed tab.
     */
    override fun onPause() {
        super.onPause()
        unsubscribeWebSocket()
    }

    /**
     * Only the R.string.La tab reloads its list here, from optionalContracts; other tabs keep the
     * list set in initView. All tabs then subscribe.
     */
    override fun onResume() {
        super.onResume()
        if (isViewCreated) {

            if (tabName == getString(R.string.La)) {
                tabType = 0
                exchangeList = ContractCache.optionalContracts ?: mutableListOf()
                contractAdapter.setNewInstance(exchangeList)
                productAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
            }
            subscribeWebSocket()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Runs on the main thread. It drops events while the tab is hidden or has no view, and drops
     * quotes without a contract code. The whole socket bean is cached under the code before the
     * quote is queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionMarket(event: MarketWsEvent?) {
        if (!isVisibleToUser || !isViewCreated) return
        if (event == null) return
        val webSocketBean: MarketWsDataBean = event.webSocketBean ?: return
        val bean = webSocketBean.data ?: return
        if (bean.cd.isNullOrBlank()) return
        MarketDataCache.put(webSocketBean.data?.cd ?: "", webSocketBean)
        enqueueQuote(bean)
    }

    /**
     * The first quote after a flush schedules flushRunnable 200 ms later, and later quotes only
     * join the list. Quotes arriving at 0, 50 and 150 ms are all refreshed together at 200 ms.
     */
    private fun enqueueQuote(data: QuoteBean) {
        pendingQuotes.add(data)
        if (!quoteFlushPending) {
            quoteFlushPending = true
            handler?.postDelayed(flushRunnable, 200)
        }
    }

    // 只刷新当前可见范围内对应合约的行
    private fun dispatchQuotes(dataList: List<QuoteBean>){
        // Each quote is posted as its own handler task that captures it, so clearing pendingQuotes
        // right after this call does not affect them. A code may match several rows, and each
        // matching index inside firstVisiblePos..lastVisiblePos gets notifyItemChanged with the
        // R.id.a4 payload.
        dataList.forEach {
            handler?.post{
                contractAdapter.data
                    .withIndex()
                    .filter { (_,bean)->bean.contractCode==it.cd }
                    .map { it.index }
                    .apply {
                        forEach { idx->
                            if (firstVisiblePos<=idx&&idx<=lastVisiblePos){
                                contractAdapter.notifyItemChanged(idx, R.id.a4)
                            }
                        }

                    }

            }
        }
    }

    /**
     * Quotes received since the last flush; enqueueQuote fills it and flushRunnable empties it.
     */
    private val pendingQuotes = mutableListOf<QuoteBean>()

    /**
     * True while a flush is scheduled, which stops enqueueQuote from posting a second one.
     */
    private var quoteFlushPending = false

    // 200ms 内收到的行情合并后统一刷新
    private val flushRunnable = Runnable {
        dispatchQuotes(pendingQuotes)
        pendingQuotes.clear()
        // Reset last, so the next quote schedules a new flush.
        quoteFlushPending = false
    }

    /**
     * Reloads the R.string.La tab's list and resubscribes. Unlike onResume, it does not check
     * isViewCreated.
     */
    fun refreshTabData(){
        if (tabName == getString(R.string.La)) {
            tabType = 0
            exchangeList = ContractCache.optionalContracts ?: mutableListOf()
            contractAdapter.setNewInstance(exchangeList)
            productAdapter.setList(exchangeList.distinctBy { it.productName }.toMutableList())
        }
        subscribeWebSocket()
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun wsOpen(event: QutoeWsOpenEvent) {
        // Once the socket opens, the subscription is resent, but only by the tab on screen (all
        // tabs stay alive and share one subscription) and only when it has contracts.
        if (isViewCreated && isVisibleToUser && exchangeList.size > 0) subscribeWebSocket()
    }

    override fun onStatusChanged(state: Int) {}


    override fun initData() {}

    /**
     * On BackHandOrderEvent, both header columns advance one step with the same wrap rule as
     * initView, and every row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDataUi(event: BackHandOrderEvent){

        getQuotaHeaderGain()?.filter{ x->x.select }?.apply {
            if (primaryQuotaIndex>=size-1){
                primaryQuotaIndex=0
            }else{
                primaryQuotaIndex+=1
            }
            bindView.titleView.text=get(primaryQuotaIndex).name
            contractAdapter.setPrimaryQuotaType(get(primaryQuotaIndex).type)
        }

        getQuotaHeaderVol()?.filter{x->x.select}?.apply {
            if (secondaryQuotaIndex>=size-1){
                secondaryQuotaIndex=0
            }else{
                secondaryQuotaIndex+=1
            }
            bindView.footerText.text=get(secondaryQuotaIndex).name
            contractAdapter.setSecondaryQuotaType(get(secondaryQuotaIndex).type)


        }

        contractAdapter.notifyDataSetChanged()

    }

}
