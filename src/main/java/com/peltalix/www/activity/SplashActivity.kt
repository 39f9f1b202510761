/*
 * Drives the splash screen's startup chain. It fetches a list of server entries, picks one, and
 * checks it by requesting the server time, moving on to the next entry on any failure. Once a
 * server answers, its quote, trade, file and link URLs are stored through the app setters, and two
 * coroutines start that do not depend on each other: one loads the trade calendar and one loads
 * the exchange list. The exchange path fetches every exchange's contracts in parallel, rebuilds
 * the ContractCache and ExchangeCache lookups, and then opens MainActivity. The fields services
 * and selectedIndex are shared by the server loop and must stay in step.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.AppRepository
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.getBaseAppUrl
import com.peltalix.www.app.setBaseAppUrl
import com.peltalix.www.app.setBaseDataUrl
import com.peltalix.www.app.setBaseFileUrl
import com.peltalix.www.app.setBaseQuoteWsUrl
import com.peltalix.www.app.setBaseTradeWsUrl
import com.peltalix.www.app.setLinksPayment
import com.peltalix.www.app.setLinksRegister
import com.peltalix.www.app.setServerTime
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.ServicesBean
import com.peltalix.www.databinding.SingleTextBinding2
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.AppInitializer
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 欢迎页面
 */
class SplashActivity(private val layoutRes: Int = R.layout.O) : BaseActivity<SingleTextBinding2>() {

    /**
     * Server list from getServices, replaced whole on each load and read by index in
     * loadAppConfig.
     */
    private var services: List<ServicesBean> = arrayListOf()
    /**
     * Index into services of the server being tried; it only grows during the retry loop, so each
     * entry is tried at most once per load.
     */
    private var selectedIndex = 0
    /**
     * Contracts per exchange code, refilled in syncAndOpenMain and then assigned to
     * ContractCache.allContractsByExchange.
     */
    private val exchangeMap = hashMapOf<String, List<ExchangeBean>>()

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        AppInitializer.initialize()
        bindingView.contentText.text = getString(R.string.splash_content)
    }

    override fun initData() {
        loadServices()
    }

    /**
     * Runs off the main thread. A null list ends quietly and leaves the splash text as it is,
     * while a thrown error shows services_failed instead.
     */
    private fun loadServices() {
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                val response = ApiServiceFactory.createApiService(this@SplashActivity, 1).getServices()
                response ?: return@launch
                selectedIndex = 0
                services = response
                if (getBaseAppUrl().isEmpty()) {
                    if (response.isNotEmpty()) {
                        setBaseAppUrl(response[0].app.restful)
                    }
                } else {
                    // Example: if the stored app URL equals entry 2's app.restful, selectedIndex
                    // becomes 2; with no match it stays 0.
                    response.indices.firstOrNull { getBaseAppUrl() == response[it].app.restful }
                        ?.let { selectedIndex = it }
                }
                loadAppConfig()
            } catch (e: Exception) {
                e.printStackTrace()
                // No service list, no server to try: the splash says so instead of loading on.
                withContext(Dispatchers.Main) { bindingView.contentText.text = getString(R.string.services_failed) }
            }
        }
    }

    /**
     * The server-time request acts as the check for the chosen entry. Success stores that entry's
     * settings and starts the exchange and calendar loads, which run on their own and do not
     * report back here. Any throw lands in the catch, including the one for a nonzero retCode and
     * an index past the list.
     */
    private suspend fun loadAppConfig() {
        try {
            val result = ApiServiceFactory.getLoggedService(this@SplashActivity).getServerTime()
            if (result.retCode == 0) {
                result.data?.let { setServerTime(it) }
                val svc = services[selectedIndex]
                setBaseQuoteWsUrl(svc.quote.websocket)
                setBaseDataUrl(svc.quote.restful)
                setBaseAppUrl(svc.app.restful)
                UserSettings.loginAddress = svc.app.name
                setBaseTradeWsUrl(svc.app.websocket)
                setLinksRegister(svc.links.register)
                setLinksPayment(svc.links.payment)
                setBaseFileUrl(svc.log)
                fetchExchangeList()
                loadSettings()
            } else {
                throw IllegalStateException("server time retCode ${result.retCode}")
            }
        } catch (e: Throwable) {
            // After the main-thread block, the next entry is applied and loadAppConfig recurses.
            // Once selectedIndex passes lastIndex nothing more runs, so with 3 entries at most 3
            // attempts are made; with an empty list the first index throws and the loop stops at
            // once.
            withContext(Dispatchers.Main, ShowLoadingTextCoroutine(this@SplashActivity))
            // try the next server address
            UserSettings.loginAddress = ""
            selectedIndex++
            if (services.lastIndex >= selectedIndex) {
                val svc = services[selectedIndex]
                setBaseQuoteWsUrl(svc.quote.websocket)
                setBaseDataUrl(svc.quote.restful)
                setBaseAppUrl(svc.app.restful)
                UserSettings.loginAddress = svc.app.name
                setBaseTradeWsUrl(svc.app.websocket)
                setLinksRegister(svc.links.register)
                setLinksPayment(svc.links.payment)
                setBaseFileUrl(svc.log)
                loadAppConfig()
            }
        }
    }

    /**
     * Runs on IO, and syncAndOpenMain is called directly inside this coroutine. Its runBlocking
     * therefore holds this thread until every exchange fetch finishes, and the loading text is set
     * only after MainActivity has been started.
     */
    private fun fetchExchangeList() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(
                Dispatchers.IO,
                FetchExchangeListCoroutine(this@SplashActivity, this@SplashActivity)
            )
            if (result.errorCode == 0) {
                // If data is null, syncAndOpenMain creates no tasks and still opens MainActivity
                // with empty contract lists.
                ContractCache.allExchanges = result.data
                syncAndOpenMain()
                withContext(Dispatchers.Main, ShowLoadingText(this@SplashActivity))
            } else {
                withContext(Dispatchers.Main, ShowResultMessage(result))
            }
        }
    }

    private fun syncAndOpenMain() {
        // A fresh scope, cancelled once all results are awaited; exchanges without a code yield
        // null and are dropped by filterNotNull.
        val scope = CoroutineScope(Dispatchers.Default)
        val exchanges = ContractCache.allExchanges
        val tasks = exchanges?.map { exchange ->
            scope.async(block = ExchangeFetcher(exchange, this@SplashActivity))
        }
        runBlocking {
            // Error results still arrive here, because ExchangeFetcher returns them after showing
            // its messages, and their null data counts as an empty list.
            val results = tasks?.awaitAll()?.filterNotNull()
            val contractList = results?.flatMap { it.data ?: emptyList() }?.toMutableList() ?: mutableListOf()

            // 自选：服务端在本账号自选的合约上标 isOption；自选的主连另起一行（isMainConnection 1），只留在自选里
            ContractCache.optionalContracts = contractList.filter { it.isOption == true }.toMutableList()
            // This runs after the optional filter, so main-connection rows sent by the server stay
            // in optionalContracts but leave every other list; the copies are rebuilt below.
            contractList.removeAll { it.isMainConnection == 1 }
            val mainList = contractList.filter { it.isMain == 1 }.toMutableList()
            ContractCache.mainContracts = mainList

            // insert a copy of each main contract ahead of its product's contracts (自选 only when the main
            // connection itself is, not the contract)
            for (i in mainList.indices) {
                // The main contract itself is still in the list, so pos is never -1. Example: [A1,
                // A2(main), B1] gives pos 0 and becomes [copy of A2, A1, A2, B1].
                val pos = contractList.indexOfFirst { it.productCode == mainList[i].productCode }
                // The copy's isOption is true only when optionalContracts holds a main-connection
                // entry with the same contractCode.
                contractList.add(pos, mainList[i].copy(1, isOption = ContractCache.optionalContracts?.any { it.isMainConnection == 1 && it.contractCode == mainList[i].contractCode }))
            }

            ContractCache.allContracts = contractList
            // The key is contractCode followed by isMainConnection, so C with 1 gives "C1"; a
            // later entry with the same key overwrites the earlier one.
            contractList.forEach { ExchangeCache["${it.contractCode}${it.isMainConnection}"] = it }

            // Contracts with a null productCode are grouped under the empty key, and list order is
            // kept within each group, with the copies first.
            val contractMap = contractList.groupBy { it.productCode ?: "" }
            ContractCache.allContractsByCode = contractMap

            ContractCache.allExchanges?.let { exchanges ->
                for (i in exchanges.indices) {
                    // Each exchange's list is a filter over the whole contract list, so a contract
                    // appears under whichever exchange code equals its exchangeId.
                    exchangeMap[exchanges[i].exchangeCode ?: ""] =
                        contractList.filter { it.exchangeId == exchanges[i].exchangeCode }.toMutableList()
                }
                ContractCache.allContractsByExchange = exchangeMap
            }
        }
        scope.cancel()
        // This is reached even when every fetch failed, so MainActivity opens whenever the
        // exchange list call itself succeeded.
        baseStartActivity(MainActivity::class.java, true)
    }

    /**
     * Runs alongside fetchExchangeList and nothing waits for it, so MainActivity may start before
     * the calendar is stored; a nonzero retCode leaves the calendar unchanged.
     */
    private fun loadSettings() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(
                Dispatchers.IO,
                TradeCalendarLoader(this@SplashActivity, this@SplashActivity)
            )
            if (result.retCode == 0) {
                result.data?.let { AppRepository.setTradeCalendar(it) }
            }
        }
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) = Unit

    /**
     * 显示加载提示
     */
    class ShowLoadingText(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
        /**
         * Passed as the block of withContext(Dispatchers.Main, ...), so the view is changed on the
         * main thread.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            // Sets the loading label to the R.string.mb resource.
            activity.bindingView.contentText.setText(activity.getString(R.string.mb))
        }
    }

    /**
     * 交易所数据获取器
     */
    private class ExchangeFetcher(
        private val bean: ExchangeBean,
        private val activity: SplashActivity
    ) : suspend (CoroutineScope) -> HttpResult<List<ExchangeBean>>? {
        /**
         * 获取交易所数据
         * @return HttpResult<List<ExchangeBean>> 交易所数据结果
         */
        override suspend fun invoke(scope: CoroutineScope): HttpResult<List<ExchangeBean>>? {
            // 交易所代码
            val exchangeCode = bean.exchangeCode ?: return null

            // 交易所参数
            val map = JSONObject().apply {
                // The request body carries only this exchange's code, under exchangeId.
                put("exchangeId", exchangeCode)
            }

            // 获取交易所数据
            return withContext(Dispatchers.IO) {
                // A throw from the call is turned into an HttpResult by HttpErrorHandler and
                // logged, so failures continue down the same errorCode path.
                val result: HttpResult<List<ExchangeBean>> = try {
                    ApiServiceFactory.getLoggedService(activity)
                        .getExchange(map)
                } catch (e: Throwable) {
                    val errorResult = HttpErrorHandler.handleException<List<ExchangeBean>>(activity, e)
                    LogUtils.e("ApiCaller", e.message)
                    errorResult
                }

                // 错误处理
                if (result.errorCode != 0) {
                    // Each code only informs the user or the log, and the result is returned
                    // unchanged in every branch; -1 also runs LoginRedirect on the main thread.
                    when (result.errorCode) {
                        -1 -> withContext(Dispatchers.Main, LoginRedirect(activity))

                        400 ->  // 显式处理 param error
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage("param error")
                            }

                        500 ->  // 显式处理 server error
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage("server error")
                            }

                        504 ->
                            LogUtils.w("SplashActivity", "断网中，没有网络缓存")

                        4000 -> {
                            // Hawk's networkStatus defaults to 1 when absent, so the message shows
                            // unless another value was saved.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    QuoteFormatUtils.showMessage(result.message)
                                }
                            }
                        }

                        4001 -> {
                            // 超时或网络不可达
                            LogUtils.w("SplashActivity", "网络连接超时或者网络连接不可达")
                        }

                        4002 -> {
                            // IO异常
                            LogUtils.e("SplashActivity", "IO异常")
                        }

                        else -> {
                            // A null message shows nothing.
                            if (result.errorCode != 0 && result.message != null) {
                                // 其他错误类型
                                withContext(Dispatchers.Main) {
                                    QuoteFormatUtils.showMessage(result.message)
                                }
                            }
                        }
                    }
                }
                // Returned, errors included, to the awaitAll in syncAndOpenMain.
                result
            }
        }
    }
}
