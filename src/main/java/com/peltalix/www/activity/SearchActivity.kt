/*
 * Lets the user search cached futures contracts by name, code, exchange code or pinyin initials,
 * narrowed by two toggleable filters, and mark or unmark contracts as optional. initView reads the
 * page type from the intent and attaches the adapter, initData fills the list from ContractCache
 * and refilters on every text change, and onClick flips a filter flag and refilters. Row clicks
 * resolve the contract in ExchangeCache and either open a detail screen or return it to the
 * caller. Optional changes go to the server on a background coroutine, then update ExchangeCache,
 * refresh the row and broadcast OptionalSuccessEvent over EventBus.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.github.promeg.pinyinhelper.Pinyin
import com.peltalix.www.R
import com.peltalix.www.adapter.ExchangeAdapter2
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.ContractCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.SearchActivityBinding
import com.peltalix.www.event.OptionalSuccessEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.util.Locale

class SearchActivity(private val layoutRes: Int = R.layout.M) :
    BaseActivity<SearchActivityBinding>(), View.OnClickListener {

    /**
     * Built lazily, so pageType set in initView is already known when a row is clicked.
     */
    private val adapter: ExchangeAdapter2 by lazy {
        ExchangeAdapter2(null).apply {
            addChildClickViewIds(R.id.Q)
            setOnItemClickListener { _, _, position ->
                val bean = adapter.getItem(position)
                // Rows are resolved through ExchangeCache with a key joined from contractCode and
                // isMainConnection; if no entry matches, the click does nothing.
                val contract =
                    ExchangeCache[bean.contractCode + bean.isMainConnection]
                if (contract != null) {
                    // Page type 0 opens FuturesDetailActivity; 2 returns the contract with result
                    // code 333; any other value returns it with result code 222 plus type 3, and
                    // both return paths finish this screen.
                    if (pageType == 0) {
                        val objectBundle = Bundle()
                        objectBundle.putParcelable("bean", contract)
                        objectBundle.putInt("type", 3)
                        baseStartActivity(FuturesDetailActivity::class.java, objectBundle, true)
                    } else if (pageType == 2) {
                        val objectBundle = Intent()
                        objectBundle.putExtra("bean", contract as Serializable?)
                        setResult(333, objectBundle)
                        finish()
                    } else {
                        val objectBundle = Intent()
                        objectBundle.putExtra("bean", contract as Serializable?)
                        objectBundle.putExtra("type", 3)
                        setResult(222, objectBundle)
                        finish()
                    }
                }
            }
            // Only the child view registered above reaches here; it adds or removes the optional
            // mark depending on the cached contract's isOption, not the row bean's.
            setOnItemChildClickListener { _, _, position ->
                val bean = adapter.getItem(position)
                val contract =
                    ExchangeCache[bean.contractCode + bean.isMainConnection]
                contract?.let {
                    if (it.isOption == true)  // 取消
                    {
                        removeOption(adapter,bean,position)
                    } else {
                        addOption(adapter,bean,position)
                    }
                }
            }
        }
    }

    /**
     * Read from the intent extra "type" in initView, defaulting to 0.
     */
    private var pageType = 0
    private var optionFilterOn = false
    private var mainFilterOn = false
    /**
     * Reused on every filter pass: cleared, then refilled and handed to the adapter.
     */
    private var filteredContracts : MutableList<ExchangeBean> = mutableListOf()
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    private fun addOption(adapter: ExchangeAdapter2,bean: ExchangeBean, position: Int) {
        val params = JSONObject().apply {
            // Main-connection entries (isMainConnection == 1) are identified to the server by
            // productCode, all others by contractCode.
            put("contractId", if (bean.isMainConnection == 1) bean.productCode else bean.contractCode)
            put("isMainConnection",bean.isMainConnection)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                requestExchange(this@SearchActivity,this@SearchActivity,params)
            }
            // Any non-zero errorCode shows the error on the main thread and leaves both the row
            // bean and the cache unchanged.
            if(result.errorCode!=0){
                withContext(Dispatchers.Main){
                    showHttpError(result)
                }
                return@launch
            }
            bean.isOption = true
            // The row bean and the cached contract are flagged separately, so the next child click
            // sees the new state through the cache lookup.
            ExchangeCache[bean.contractCode + bean.isMainConnection]?.isOption = true
            withContext(Dispatchers.Main){
                notifyContractChanged(bean,this@SearchActivity,adapter,position)
            }
            EventBus.getDefault().post(OptionalSuccessEvent())
        }
    }

    /**
     * Mirrors addOption but sends only contractId and calls fetchExchange.
     */
    private fun removeOption(adapter: ExchangeAdapter2,bean: ExchangeBean,position: Int){
        val params = JSONObject().apply {
            put("contractId", if (bean.isMainConnection == 1) bean.productCode else bean.contractCode)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                fetchExchange(this@SearchActivity,this@SearchActivity,params)
            }
            if(result.errorCode!=0){
                withContext(Dispatchers.Main){
                    showHttpError(result)
                }
                return@launch
            }
            bean.isOption = false
            // Unlike addOption, the cache entry is replaced by the row bean itself rather than
            // only having its flag changed.
            ExchangeCache[bean.contractCode + bean.isMainConnection] = bean
            withContext(Dispatchers.Main){
                notifyContractUpdated(bean,this@SearchActivity,adapter,position)
            }
            EventBus.getDefault().post(OptionalSuccessEvent())
        }
    }

    fun getOptionFilterOn(): Boolean {
        return optionFilterOn
    }

    fun getMainFilterOn(): Boolean {
        return mainFilterOn
    }

    fun setOptionFilterOn(value: Boolean) {
        optionFilterOn = value
    }

    fun setMainFilterOn(value: Boolean) {
        mainFilterOn = value
    }
    /**
     * Any Chinese character in the query switches matching from pinyin initials and contract code
     * to contract name and exchange code. A query with no Chinese characters, including an empty
     * one, takes the pinyin path, where contains("") is true, so an empty query shows the whole
     * source list. A null list clears the results.
     */
    fun filterContracts(str: String, list: List<ExchangeBean>?) {
        var important = false
        for (item in str.indices) {
            if (Pinyin.isChinese(str[item])) {
                important = true
            }
        }
        filteredContracts.clear()
        list?.let {
            for (bean in it) {
                if (important) {
                    // Chinese path: case-insensitive substring match on contractName, or a match
                    // on exchangeCode as text.
                    if ((bean.contractName?.lowercase(Locale.getDefault()))?.contains(
                            str.lowercase(
                                Locale.getDefault()
                            )
                        ) == true || bean.exchangeCode.toString()
                            .contains(str.lowercase(Locale.getDefault()))
                    ) {
                        filteredContracts.add(bean)
                    }
                } else {
                    // Builds one lowercase pinyin initial per character of the name; for example,
                    // two characters romanized as "Dou" and "Po" give "dp", so typing "dp" finds
                    // that contract.
                    var dataList = ""
                    bean.let { linked ->
                        for (value in linked.contractName.orEmpty()) {
                            dataList += linked.contractName.orEmpty().let {
                                Pinyin.toPinyin(
                                    value
                                )?.firstOrNull()?.toString()?.lowercase()
                            }
                        }
                    }
                    // Initials are compared with the query lowercased; contract codes are compared
                    // with spaces removed from both sides, so "ab 12" matches "AB12".
                    if (dataList.contains(str.lowercase(Locale.ROOT)) || bean.contractCode.toString()
                            .replace(" ", "")
                            .lowercase(
                                Locale.ROOT
                            )
                            .contains(
                                str.replace(" ", "").lowercase(
                                    Locale.ROOT
                                )
                            )
                    ) {
                        filteredContracts.add(bean)
                    }
                }
            }
        }
        adapter.setList(filteredContracts)
    }

    /**
     * Every branch drops entries with isMainConnection == 1. Both filters on gives optional
     * contracts with isMain == 1; either filter alone gives optional contracts or
     * ContractCache.mainContracts; neither gives all contracts. The optional and all-contracts
     * branches return null when that cache is null.
     */
    private fun sourceContracts(): List<ExchangeBean>? {
        return if (getOptionFilterOn() && getMainFilterOn()) {
            //从本地缓存中区出主力合约赛选出自选的
            ContractCache.optionalContracts?.filter { bean ->
                bean.isMain == 1 && bean.isMainConnection == 0
            }?.toMutableList()
        } else if (getOptionFilterOn()) {
            //本地缓存取出自选合约
            ContractCache.optionalContracts?.filter { bean ->
                bean.isMainConnection == 0
            }?.toMutableList()
        } else if (getMainFilterOn()) {
            //本地缓存赛选出主力合约
            ContractCache.mainContracts.filter { bean ->
                bean.isMainConnection == 0
            }.toMutableList()
        } else {
            //全部数据从本地缓存取出
            ContractCache.allContracts?.filter { bean ->
                bean.isMainConnection == 0
            }?.toMutableList()
        }
    }

    override fun initData() {
        // Same list sourceContracts gives with both filters off, which is their starting state.
        val list = ContractCache.allContracts?.filter { bean ->
            bean.isMainConnection == 0
        }?.toMutableList()
        adapter.setList(list)
        //控制搜索键盘的完成键
        bindingView.searchInput.imeOptions = EditorInfo.IME_ACTION_DONE
        bindingView.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Refilters against the current filter flags on each edit, so typing and toggling
                // stay consistent.
                filterContracts(s.toString(),sourceContracts())
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before any row click, because the click listener branches on pageType.
        pageType = intentExtras.getInt("type", 0)
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
        bindingView.optionFilterButton.setOnClickListener(this)
        bindingView.mainFilterButton.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        val id = v.id
        // Each branch flips its flag, shows the new state with background r1 for off and j1 for
        // on, then reruns the filter on the current search text.
        if (id == R.id.r5){// 自选
            if (getOptionFilterOn()){
                setOptionFilterOn(false)
                bindingView.optionFilterButton.setBackgroundResource(R.color.r1)
            }else{
                setOptionFilterOn(true)
                bindingView.optionFilterButton.setBackgroundResource(R.color.j1)

            }
            filterContracts(bindingView.searchInput.text.toString(),sourceContracts())
        }else if (id == R.id.b5){
            if (getMainFilterOn()){
                setMainFilterOn(false)
                bindingView.mainFilterButton.setBackgroundResource(R.color.r1)
            }else{
                setMainFilterOn(true)
                bindingView.mainFilterButton.setBackgroundResource(R.color.j1)
            }
            filterContracts(bindingView.searchInput.text.toString(),sourceContracts())
        }
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) {

    }
}
