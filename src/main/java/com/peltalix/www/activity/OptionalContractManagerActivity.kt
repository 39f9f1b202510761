/*
 * Builds a screen that lists each cached exchange as a collapsible group, where the user can
 * filter that exchange's contracts by product and tap a contract to set or clear its isOption
 * flag. initView inflates one group per entry of ContractCache.allExchanges. Each group has a
 * horizontal product-name selector whose first entry is "all" and a three-column contract grid
 * filled with Gson-copied beans. A contract tap looks up ExchangeCache under contractCode plus
 * isMainConnection to choose enableOption or disableOption; both run a request on the IO
 * dispatcher, update the adapter item and the cache, refresh one row on the main thread and post
 * OptionalSuccessEvent. The header frame expands or collapses all groups together, while each
 * group's own row toggles only that group.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.peltalix.www.R
import com.peltalix.www.adapter.ExchangeContractAdapter
import com.peltalix.www.adapter.NameSelectAdapter
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.NameSelectBean
import com.peltalix.www.databinding.FrameBackBinding
import com.peltalix.www.databinding.RecyclerImageBindingBase
import com.peltalix.www.event.OptionalSuccessEvent
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The layout resource is taken as a constructor parameter with a default, and getLayoutRes hands
 * it to BaseActivity.
 */
class OptionalContractManagerActivity(private val layoutResId: Int = R.layout.D) :
    BaseActivity<FrameBackBinding>() {
    /**
     * Holds the state of the global expand/collapse toggle on the header frame; toggling a single
     * group does not change it, so it only tracks the last header tap.
     */
    private var expanded = false
    override fun getLayoutRes(): Int {
        return layoutResId
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        // Tapping the header frame flips every group at once through toggleExpanded and
        // setAllExpanded.
        bindingView.frame.setOnClickListener { this.toggleExpanded(this, it) }

        //大列表
        val exchanges = ContractCache.allExchanges
        //列表数量个数
        if (exchanges != null) {
            // Builds one independent group view per exchange, and each group's adapters and
            // listeners are captured only in this iteration's closures; a null exchange list
            // leaves contentLayout empty.
            for (i in exchanges.indices) {
                //商品品种列表
                val itemBinding =
                    lazy {
                        DataBindingUtil.inflate<RecyclerImageBindingBase>(
                            LayoutInflater.from(
                                this@OptionalContractManagerActivity
                            ), R.layout.G0, null, false
                        )
                    }
                getItemBinding(itemBinding).tvExchangeName.text = exchanges[i].exchangeName

                //商品品种二级
                getItemBinding(itemBinding).rvProductName.layoutManager =
                    LinearLayoutManager(this, 0, false)

                //商品合约 二级
                getItemBinding(itemBinding).rvContract.layoutManager =
                    GridLayoutManager(this, 3)

                // Looks up this exchange's contracts by exchangeId, and a missing map or entry
                // falls back to an empty list.
                val list = ContractCache.allContractsByExchange?.get(exchanges[i].exchangeId)
                    ?: emptyList<ExchangeBean>()
                // Round-tripping through a Gson tree builds a fresh list of fresh beans, so the
                // adapter does not share objects with ExchangeCache; a missing entry yields an
                // empty list.
                val json: List<ExchangeBean> = Gson().fromJson(
                    Gson().toJsonTree(list),
                    ExchangeListTypeTokenThird().type
                )

                //所有商品code名称数据集
                val uniqueByCode: MutableList<ExchangeBean> = ArrayList<ExchangeBean>()
                // Deduplicates by productName and keeps the first bean seen for each name, so a
                // product listed under several contracts appears once; a null productName also
                // counts once.
                val seenCodes: MutableSet<String?> = HashSet<String?>()

                for (item in json) {
                    if (seenCodes.add(item.productName)) {
                        uniqueByCode.add(item)
                    }
                }

                //商品code名称选择数据集
                val kinds = uniqueByCode.map {
                    // Product entries start unselected and carry productCode as their code, which
                    // the click handler later uses as the key into allContractsByCode.
                    NameSelectBean(
                        it.productName,
                        it.productCode, false
                    )
                }.toMutableList()


                // Inserts a synthetic "all" entry at index 0 with an empty code, selected by
                // default; the click handler treats position 0 specially rather than looking up
                // its code.
                kinds.add(
                    0, NameSelectBean(
                        this.getString(R.string.all), "",
                        true
                    )
                )

                //商品code名称数据
                val nameSelectAdapter = NameSelectAdapter(kinds)
                //所有商品code 数据
                val contractAdapter = ExchangeContractAdapter(json.toMutableList())

                // The selector and grid adapters are attached before their listeners are set, and
                // both stay bound to this group's views for the life of the screen.
                getItemBinding(itemBinding).rvProductName.adapter = nameSelectAdapter
                getItemBinding(itemBinding).rvContract.adapter = contractAdapter

                //商品名称点击
                nameSelectAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                    val list1 = nameSelectAdapter.data
                    // Reads the tapped entry before the loop below rewrites the select flags.
                    val bean = list1[position]
                    val size = list1.size
                    // Single-select: for example, tapping position 2 of four entries leaves only
                    // index 2 with select true, and the full refresh redraws every chip.
                    for (i in 0..<size) {
                        list1[i].select = position == i
                    }
                    nameSelectAdapter.notifyDataSetChanged()
                    // Position 0 restores the exchange's full contract list captured above, again
                    // as a fresh Gson copy so the adapter never holds the original list.
                    if (position == 0) {
                        val json1: List<ExchangeBean> = Gson().fromJson(
                            Gson().toJsonTree(list),
                            ExchangeListTypeTokenSecond().type
                        )
                        contractAdapter.setList(json1)
                    } else {
                        val allContractsByCode = ContractCache.allContractsByCode
                        // Any other position shows the contracts cached under that product's code;
                        // if there is no entry, the grid keeps its current contents.
                        val listData = allContractsByCode?.get(bean.code)
                        if (listData != null) {
                            val json1: List<ExchangeBean> = Gson().fromJson(
                                Gson().toJsonTree(listData),
                                ExchangeListTypeTokenFirst().type
                            )
                            contractAdapter.setList(json1)
                        }
                    }

                }
                //合约名称点击
                contractAdapter.setOnItemClickListener { adapter, view, click ->
                    val item = contractAdapter.getItem(click)
                    // The cache key joins contractCode and isMainConnection as strings, for
                    // example "ab" and 1 give "ab1", so the main and non-main forms of one
                    // contract are cached separately.
                    val bean1 =
                        ExchangeCache[item.contractCode + item.isMainConnection]
                    // A null cache entry or a null isOption counts as not flagged, so the tap
                    // enables.
                    if (bean1 != null && bean1.isOption == true) {
                        // Passing the adapter position lets the request callback refresh just this
                        // cell.
                        this.disableOption(contractAdapter, item, click)
                    } else {
                        this.enableOption(contractAdapter, item, click)
                    }
                }

                //品种点击
                getItemBinding(itemBinding).llItem.setOnClickListener {
                    this.toggleGroupVisibility(
                        itemBinding,
                        it
                    )
                }
                bindingView.contentLayout.addView(getItemBinding(itemBinding).llItem)
            }
        }
    }

    /**
     * Reading lazy.value forces the inflation on first use, and every later call returns the same
     * binding.
     */
    private fun getItemBinding(lazy: Lazy<RecyclerImageBindingBase>): RecyclerImageBindingBase {
        return lazy.value
    }

    private fun enableOption(
        contractAdapter: ExchangeContractAdapter,
        item: ExchangeBean,
        click: Int
    ) {
        // The dialog is dismissed on both the error and the success path below.
        this.showProgressDialog()
        val jsonObject = JSONObject()
        // For a main connection (isMainConnection == 1) the request identifies the contract by
        // productCode; otherwise it uses contractCode.
        jsonObject["contractId"] =
            if (item.isMainConnection == 1) item.productCode else item.contractCode
        jsonObject["isMainConnection"] = item.isMainConnection
        lifecycleScope.launch(Dispatchers.IO) {
            val execute: HttpResult<ExchangeBean> =
                withContext(
                    Dispatchers.IO,
                    ExchangeRequestAction(
                        this@OptionalContractManagerActivity, this@OptionalContractManagerActivity,
                        jsonObject
                    )
                )
            // Any non-zero errorCode stops here: the dialog closes, the server message is shown,
            // and neither the item nor the cache is changed.
            if (execute.errorCode != 0) {
                withContext(Dispatchers.Main) {
                    this@OptionalContractManagerActivity.dismissProgressDialog()
                    QuoteFormatUtils.showMessage(execute.message)
                }
                return@launch
            }

            // The adapter item and the cached contract are separate objects, so both must be
            // flagged; when nothing is cached the adapter item is stored under this key.
            item.isOption = true
            // If a cached bean exists it is flagged in place; otherwise the adapter item itself
            // becomes the cached entry under the same key.
            val bean = ExchangeCache[item.contractCode + item.isMainConnection]
            bean?.isOption = true
            if (bean == null) {
                ExchangeCache[item.contractCode + item.isMainConnection] = item
            }

            // View work happens back on the main thread; only the tapped cell is redrawn.
            withContext(Dispatchers.Main) {
                this@OptionalContractManagerActivity.dismissProgressDialog()
                contractAdapter.notifyItemChanged(click)
            }

            // Posted from the IO coroutine after the row refresh has been dispatched, and only on
            // success.
            EventBus.getDefault().post(OptionalSuccessEvent())
        }
    }

    private fun disableOption(
        contractAdapter: ExchangeContractAdapter,
        item: ExchangeBean,
        click: Int
    ) {
        this.showProgressDialog()


        val jsonObject = JSONObject()
        // Uses the same contractId choice as enableOption, but the body carries no
        // isMainConnection field.
        jsonObject["contractId"] =
            if (item.isMainConnection == 1) item.productCode else item.contractCode
        lifecycleScope.launch(Dispatchers.IO) {
            val execute: HttpResult<ExchangeBean> =
                withContext(
                    Dispatchers.IO,
                    ExchangeListFetcher(
                        this@OptionalContractManagerActivity, this@OptionalContractManagerActivity,
                        jsonObject
                    )
                )
            // On failure the result is passed to ShowErrorAction on the main thread, and the item
            // and cache are left as they were.
            if (execute.errorCode != 0) {
                withContext(
                    Dispatchers.Main,
                    ShowErrorAction(this@OptionalContractManagerActivity, execute)
                )
                return@launch
            }

            item.isOption = false
            // Unlike enableOption, this always stores the adapter item under the key, replacing
            // any bean cached there before.
            ExchangeCache[item.contractCode + item.isMainConnection] = item

            withContext(
                Dispatchers.Main,
                NotifyItemChangedAction(this@OptionalContractManagerActivity, contractAdapter, click)
            )

            EventBus.getDefault().post(OptionalSuccessEvent())
        }
    }

    override fun initData() {
    }

    /**
     * Toggles one group between collapsed and expanded based on llContent's current visibility,
     * and swaps its arrow icon to match.
     */
    private fun toggleGroupVisibility(itemBinding: Lazy<RecyclerImageBindingBase>, it: View) {
        if (getItemBinding(itemBinding).llContent.visibility == View.GONE) {
            getItemBinding(itemBinding).llContent.visibility =
                View.VISIBLE
            getItemBinding(itemBinding).ivArrow.setImageResource(
                R.drawable.ic_arrow_expanded
            )
        } else {
            getItemBinding(itemBinding).llContent.visibility =
                View.GONE
            getItemBinding(itemBinding).ivArrow.setImageResource(
                R.drawable.ic_arrow_collapsed
            )
        }
    }

    /**
     * Flips the shared expanded flag first and then applies the new value to every group, so each
     * header tap alternates between expanding all groups and collapsing all groups.
     */
    private fun toggleExpanded(activity: OptionalContractManagerActivity, view: View) {
        if (activity.expanded) {
            activity.expanded = false
            activity.setAllExpanded(false)
        } else {
            activity.expanded = true
            activity.setAllExpanded(true)
        }
    }

    private fun setAllExpanded(isExpand: Boolean) {
        //获取 contentLayout 的子 View 数量
        val childCount = bindingView.contentLayout.childCount
        for (i in 0..<childCount) {
            // Assumes each child of contentLayout is a group root added by initView, with its
            // header RelativeLayout at index 0 and its content LinearLayout at index 1; any other
            // child would make these casts throw.
            val childAt = bindingView.contentLayout.getChildAt(i) as LinearLayout
            val relativeLayout = childAt.getChildAt(0) as RelativeLayout
            val linearLayout = childAt.getChildAt(1) as LinearLayout
            val imageView = relativeLayout.findViewById<ImageView>(R.id.iv_arrow)

            if (isExpand) {
                linearLayout.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.ic_arrow_expanded)
                // The header arrow is set inside the loop, so with no groups it keeps its old icon
                // even though the expanded flag has already flipped.
                bindingView.imageView.setImageResource(R.drawable.ic_arrow_expanded)
            } else {
                linearLayout.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_arrow_collapsed)
                bindingView.imageView.setImageResource(R.drawable.ic_arrow_collapsed)
            }
        }
    }


    override fun network(status: Int) {
    }
}
