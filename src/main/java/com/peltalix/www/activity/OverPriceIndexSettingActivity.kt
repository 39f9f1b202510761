/*
 * Lets the user set a per-product over-price value. The first list shows exchanges, the second
 * shows one row per distinct product name for the chosen exchange, and tapping a row's R.id.T1
 * child opens a numeric keyboard popup. The keyboard edits the digit buffer changeTv, and each
 * edit writes the parsed number into that product's entry in ProductIndexCache and refreshes the
 * row. selectedProductIndex ties the popup to the row that opened it, so it must be set before any
 * keyboard callback runs. Edits reach the cache at once, and the cache is flushed on a background
 * thread when the screen stops.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.peltalix.www.R
import com.peltalix.www.adapter.ExchangeAdapter
import com.peltalix.www.adapter.ProductAdapter
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.DualRecyclerBinding2
import com.peltalix.www.popwindow.KeyboardEditPopWindow

/**
 * 超价设置页
 */
class OverPriceIndexSettingActivity(
    private val layoutResId: Int = R.layout.G
) : BaseActivity<DualRecyclerBinding2>() {
    /**
     * Position in ContractCache.allExchanges whose products initData lists first. It is never
     * reassigned, so the screen always opens on the first exchange.
     */
    private var selectedExchangeIndex = 0

    /**
     * Row of productAdapter being edited, or -1 for none. Every keyboard callback reads it through
     * productAdapter.getItem. This works because the popup is only shown from the product child
     * click, which sets this field first.
     */
    private var selectedProductIndex = -1

    /**
     * Built on first use. Each digit, backspace, confirm and dot callback below saves the
     * resulting overPrice under the product's code and then refreshes the row at
     * selectedProductIndex.
     */
    private val keyboardWindow: KeyboardEditPopWindow by lazy {
        KeyboardEditPopWindow(this).apply {
            updateKeyboardLayout(1)
            setListener(
                object : KeyboardEditPopWindow.KeyboardListener {
                    override fun onClear() {
                    }

                    override fun onDigitInput(digit: String) {
                        // Caps the buffer at seven digits, so the largest possible value, 9999999,
                        // still parses as an Int.
                        if (changeTv.length < 7) {
                            if (changeTv.length == 1) {////如果只输入一位数，且为0  默认值不显示
                                if (changeTv.toString().toInt() == 0) {
                                    changeTv.setLength(0)
                                }
                            }
                            // Appends to the value already loaded from the cache, so a stored 5
                            // followed by typing 3 gives 53.
                            changeTv.append(digit)
                            // The product's entry is fetched from the cache by productCode, with
                            // an empty string used when the code is null, and saved back under the
                            // same key.
                            val productIndex = productAdapter.getItem(selectedProductIndex)
                            val productIndexBean =
                                ProductIndexCache.getProductIndex(productIndex.productCode ?: "")
                            productIndexBean.overPrice = changeTv.toString().toInt()
                            ProductIndexCache.saveProductIndex(
                                productIndex.productCode ?: "",
                                productIndexBean
                            )
                            productAdapter.notifyItemChanged(selectedProductIndex, R.id.T1)
                        }
                    }

                    // When the buffer holds digits, this removes the last one and stores what
                    // remains, or 0 once nothing is left: "53" becomes 53→5, and "5" becomes 0.
                    override fun onDot() {
                        val productIndex = productAdapter.getItem(selectedProductIndex)
                        val productIndexBean =
                            ProductIndexCache.getProductIndex(productIndex.productCode ?: "")
                        if (changeTv.length == 0) {
                            productIndexBean.overPrice = 2
                            ProductIndexCache.saveProductIndex(
                                productIndex.productCode ?: "",
                                productIndexBean
                            )
                        } else {
                            changeTv.deleteCharAt(changeTv.length - 1)
                            productIndexBean.overPrice = if (changeTv.length > 0) {
                                changeTv.toString().toInt()
                            } else {
                                0
                            }
                            ProductIndexCache.saveProductIndex(
                                productIndex.productCode ?: "",
                                productIndexBean
                            )
                            productAdapter.notifyItemChanged(selectedProductIndex, R.id.T1)
                        }
                    }

                    override fun onStopLoss() {
                    }

                    override fun onSubmit() {
                    }

                    override fun onBuy() {
                    }

                    override fun onSell() {
                    }

                    override fun onDelete() {
                    }

                    override fun onReset() {
                    }

                    override fun onCancel() {
                    }

                    // Adds one to the current value. An empty buffer is first seeded from the
                    // stored overPrice, so a stored 3 becomes 4.
                    override fun onBackspace() {
                        val productIndex = productAdapter.getItem(selectedProductIndex)
                        val productIndexBean =
                            ProductIndexCache.getProductIndex(productIndex.productCode ?: "")
                        if (changeTv.length == 0) {
                            changeTv.append(productIndexBean.overPrice)
                        }
                        if (changeTv.length > 0) {
                            val value = changeTv.toString().toInt() + 1
                            changeTv.setLength(0)
                            changeTv.append(value)
                        } else {
                            changeTv.append("1")
                        }
                        productIndexBean.overPrice = changeTv.toString().toInt()
                        ProductIndexCache.saveProductIndex(
                            productIndex.productCode ?: "",
                            productIndexBean
                        )

                        productAdapter.notifyItemChanged(selectedProductIndex, R.id.T1)
                    }

                    // Subtracts one but stops at zero: "5" becomes 4 and "0" stays 0. An empty
                    // buffer is first seeded from the stored overPrice.
                    override fun onConfirm() {
                        val productIndex = productAdapter.getItem(selectedProductIndex)
                        val productIndexBean =
                            ProductIndexCache.getProductIndex(productIndex.productCode ?: "")
                        if (changeTv.length == 0) {
                            changeTv.append(productIndexBean.overPrice)
                        }
                        if (changeTv.length > 0) {
                            val value = changeTv.toString().toInt()
                            changeTv.setLength(0)
                            changeTv.append((if (value == 0) 0 else value - 1))
                        } else {
                            changeTv.append("0")
                        }
                        productIndexBean.overPrice = changeTv.toString().toInt()
                        ProductIndexCache.saveProductIndex(
                            productIndex.productCode ?: "",
                            productIndexBean
                        )
                        productAdapter.notifyItemChanged(selectedProductIndex, R.id.T1)
                    }

                    override fun onIncrease() {
                    }

                    override fun onDecrease() {
                    }

                    override fun onMarketOrder() {
                    }

                    // Clears the selection when the popup closes, so the next edit needs a fresh
                    // tap on a row.
                    override fun dismiss() {
                        selectedProductIndex = -1
                        productAdapter.notifyItemChanged(selectedProductIndex)
                    }

                }
            )
        }
    }

    /**
     * 超价输入
     */
    val changeTv = StringBuilder("")

    private val exchangeAdapter: ExchangeAdapter by lazy {
        ExchangeAdapter(null).apply {
            // Choosing an exchange highlights it and rebuilds the product list from that
            // exchange's contracts. It uses the same conversion and de-duplication as initData.
            setOnItemClickListener { adapter, view, position ->
                val exchange = getItem(position)
                selectedPosition = position
                notifyDataSetChanged()
                val contractsByExchange = ContractCache.allContractsByExchange
                val contractList = contractsByExchange?.get(exchange.exchangeId)
                var jsonElement: JsonElement? = null
                // Round-tripping through Gson turns the cached contracts into new ExchangeBean
                // objects. An exchange missing from the map gives a null list, which converts to
                // null and falls back to an empty list.
                val exchangeBeans: MutableList<ExchangeBean> = Gson().let {
                    jsonElement = it.toJsonTree(contractList)
                    it.fromJson<MutableList<ExchangeBean>>(jsonElement, object : TypeToken<MutableList<ExchangeBean>>() {}.type) ?: mutableListOf()
                }
                // Keeps only the first contract seen for each productName. For example, contracts
                // A1 and A2 sharing name A, plus B1, yield two rows in their original order.
                val seen = HashSet<String?>()
                val bList = mutableListOf<ExchangeBean>()
                for (item in exchangeBeans) {
                    if (seen.add(item.productName)) {
                        bList.add(item)
                    }

                }
                productAdapter.setList(bList.toMutableList())
            }
        }
    }

    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter(null).apply {
            // Only taps on the R.id.T1 child open the keyboard; no whole-row click listener is set
            // on this adapter.
            addChildClickViewIds(R.id.T1)
            setOnItemChildClickListener { adapter, view, position ->
                selectedProductIndex = position
                selectedPosition = selectedProductIndex
                notifyDataSetChanged()
                // Loads the stored overPrice into the buffer before the keyboard shows, so edits
                // start from the saved value rather than from empty.
                val productIndex = getItem(selectedProductIndex)
                val productIndexBean =
                    ProductIndexCache.getProductIndex(productIndex.productCode ?: "")
                changeTv.setLength(0)
                changeTv.append(productIndexBean.overPrice)
                keyboardWindow.showPopupWindow()
            }
        }
    }

    /**
     * Returns the layout passed to the constructor.
     */
    override fun getLayoutRes() = layoutResId

    /**
     * Fills the exchange list from ContractCache and shows the products of the exchange at
     * selectedExchangeIndex. A null contracts map leads to an empty product list.
     */
    override fun initData() {
        exchangeAdapter.setList(ContractCache.allExchanges)
        exchangeAdapter.selectedPosition = selectedExchangeIndex

        val contractsByExchange = ContractCache.allContractsByExchange
        var contractList: List<ExchangeBean>? = contractsByExchange?.get(
            ContractCache.allExchanges?.get(selectedExchangeIndex)?.exchangeId
        )
        var jsonElement: JsonElement? = null
        val exchangeBeans: MutableList<ExchangeBean> = Gson().let {
            jsonElement = it.toJsonTree(contractList)
            it.fromJson<MutableList<ExchangeBean>>(jsonElement, object : TypeToken<MutableList<ExchangeBean>>() {}.type) ?: mutableListOf()
        }
        val seen = HashSet<String?>()
        val bList = mutableListOf<ExchangeBean>()
        for (item in exchangeBeans) {
            if (seen.add(item.productName)) {
                bList.add(item)
            }

        }
        productAdapter.setList(bList.toMutableList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.recyclerFirst.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerSecond.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerFirst.adapter = exchangeAdapter
        bindingView.recyclerSecond.adapter = productAdapter
    }

    /**
     * ProductIndexCache.flush runs on a new thread, so stopping the screen does not wait for it.
     * Each keyboard callback has already saved its edit to the cache.
     */
    override fun onStop() {
        super.onStop()
        Thread {
            ProductIndexCache.flush()
        }.start()
    }

    override fun network(status: Int) {
    }

}
