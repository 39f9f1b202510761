/*
 * Lets the user pick an exchange, see its contracts deduplicated by product name, and edit a
 * per-product lot count through a pop-up keypad. Tapping an exchange reloads the product list, and
 * tapping a product's Z4 view records its position in selectedIndex and loads its stored lots into
 * changeText. The keypad callbacks then edit changeText, write the parsed number back through
 * ProductIndexCache and refresh that row. Both selectedIndex and changeText must be set before the
 * keypad is shown, because every keypad callback reads them. Cached changes are flushed when the
 * activity stops.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltalix.www.R
import com.peltalix.www.adapter.ExchangeAdapter
import com.peltalix.www.adapter.ProductListAdapter
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.ActivityOrderLotsSettingBinding
import com.peltalix.www.popwindow.KeyboardEditPopWindow

/**
 * All constructor parameters have defaults, so the class still has the no-argument constructor the
 * framework uses, and R.layout.E is what getLayoutRes returns.
 */
class OrderLotsSettingActivity(private val layoutRes: Int = R.layout.E) :
    BaseActivity<ActivityOrderLotsSettingBinding>() {

    /**
     * Index of the exchange that initData selects and loads first.
     */
    private var x = 0
    /**
     * Digits typed for the selected product; it is seeded from the stored lots when a product is
     * tapped.
     */
    val changeText = StringBuilder("")

    /**
     * The keypad is built lazily on the first product tap, so it is never created if no product is
     * tapped.
     */
    private val keyboardWindow by lazy {
        KeyboardEditPopWindow(this).apply {
            updateKeyboardLayout(1)
            setListener(object : KeyboardEditPopWindow.KeyboardListener {
                override fun onDot() {
                    val item = productAdapter.getItem(selectedIndex)
                    val bean = ProductIndexCache.getProductIndex(item.productCode ?: "")
                    // With an empty buffer, lots is reset to 1 and saved, but the row is not
                    // refreshed.
                    if (changeText.isEmpty()) {
                        bean.lots = 1
                        ProductIndexCache.saveProductIndex(item.productCode ?: "", bean)
                    } else {
                        // Drops the last digit, so "125" becomes 12; removing the only digit gives
                        // 0.
                        changeText.deleteCharAt(changeText.length - 1)
                        if (changeText.isNotEmpty()) {
                            bean.lots = changeText.toString().toInt()
                        } else {
                            bean.lots = 0
                        }
                        changeText.setLength(0)
                        changeText.append(bean.lots)
                        ProductIndexCache.saveProductIndex(item.productCode ?: "", bean)
                        // Passing R.id.Z4 as a payload lets the adapter rebind only the lots view
                        // of the row.
                        productAdapter.notifyItemChanged(selectedIndex, R.id.Z4)
                    }
                }

                override fun onDigitInput(str: String) {
                    // At most 7 digits; a lone leading zero is replaced by the new digit
                    if (changeText.length < 7) {
                        // For example, a buffer of "0" followed by "5" becomes "5" rather than
                        // "05".
                        if (changeText.length == 1 && changeText.toString().toInt() == 0) {
                            changeText.setLength(0)
                        }
                        changeText.append(str)
                        val item = productAdapter.getItem(selectedIndex)
                        val bean = ProductIndexCache.getProductIndex(item.productCode ?: "")
                        bean.lots = changeText.toString().toInt()
                        ProductIndexCache.saveProductIndex(item.productCode ?: "", bean)
                        productAdapter.notifyItemChanged(selectedIndex, R.id.Z4)
                    }

                }

                override fun onBackspace() {
                    val item = productAdapter.getItem(selectedIndex)
                    val bean = ProductIndexCache.getProductIndex(item.productCode ?: "")
                    // If the buffer was cleared, it is reseeded from the stored lots so the step
                    // starts from the saved value.
                    if (changeText.isEmpty()) {
                        changeText.append(bean.lots)
                    }
                    if (changeText.isNotEmpty()) {
                        // Adds one, so "12" becomes 13, and the buffer is rewritten as the new
                        // number.
                        val v = changeText.toString().toInt()
                        val vv: Int = v + 1
                        changeText.setLength(0)
                        changeText.append(vv)
                    }else{
                        changeText.append("1")
                    }
                    bean.lots = changeText.toString().toInt()
                    ProductIndexCache.saveProductIndex(item.productCode ?: "", bean)
                    productAdapter.notifyItemChanged(selectedIndex, R.id.Z4)
                }

                override fun onMarketOrder() {
                }

                override fun onCancel() {
                }

                override fun onStopLoss() {
                }

                override fun onBuy() {
                }

                override fun onSell() {
                }

                override fun dismiss() {
                    // Clears the selection when the keypad closes, so the next tap must choose a
                    // product again.
                    selectedIndex = -1
                    productAdapter.notifyItemChanged(selectedIndex)
                }

                override fun onSubmit() {
                }

                override fun onReset() {
                }

                override fun onDelete() {
                }

                override fun onIncrease() {
                }

                override fun onDecrease() {
                }

                override fun onConfirm() {
                    val item = productAdapter.getItem(selectedIndex)
                    val bean = ProductIndexCache.getProductIndex(item.productCode ?: "")
                    if (changeText.isEmpty()) {
                        changeText.append(bean.lots)
                    }
                    if (changeText.isNotEmpty()) {
                        val v = changeText.toString().toInt()
                        // Subtracts one but never goes below 1, so "5" gives 4 and "1" or "0"
                        // gives 1.
                        val vv: Int = if (v > 1) v - 1 else 1
                        changeText.setLength(0)
                        changeText.append(vv)
                    }else{
                        changeText.append("0")
                    }
                    bean.lots = changeText.toString().toInt()
                    ProductIndexCache.saveProductIndex(item.productCode ?: "", bean)
                    productAdapter.notifyItemChanged(selectedIndex, R.id.Z4)
                }

                override fun onClear() {
                }

            })
        }
    }

    private var selectedIndex = -1

    private val exchangeAdapter: ExchangeAdapter by lazy {
        val adapter = ExchangeAdapter(null).apply {
            // The adapter's selectedPosition is updated and the whole list is redrawn so that only
            // the tapped exchange shows as selected.
            setOnItemClickListener { _, _, position ->
                val item = exchangeAdapter.getItem(position)
                this.selectedPosition = position
                exchangeAdapter.selectedPosition = this.selectedPosition
                exchangeAdapter.notifyDataSetChanged()
                // When the exchange map is null or has no entry for this exchangeId, the lookup
                // yields null and the ?: fallback below leaves an empty list.
                val getAllContractsByExchange = ContractCache.allContractsByExchange?.get(item.exchangeId)
                // Serializing to a JSON tree and parsing it back converts whatever contract
                // objects the cache holds into ExchangeBean values.
                val jsonElement = Gson().toJsonTree(getAllContractsByExchange)
                val list = Gson().fromJson<List<ExchangeBean>>(
                    jsonElement,
                    object : TypeToken<List<ExchangeBean>>() {}.type
                ) ?: emptyList()
                val seenNames = mutableSetOf<String?>()
                // Set.add returns false for a name it has already seen, so only the first contract
                // of each product name is kept, and all null names count as one.
                val uniqueItems = list.filter { seenNames.add(it.productName) }
                productAdapter.setNewData(uniqueItems.toMutableList())
            }
        }
        adapter
    }

    private val productAdapter: ProductListAdapter by lazy {
        val adapter = ProductListAdapter(null).apply {
            // Only taps on the Z4 child view select a product and open the keypad.
            addChildClickViewIds(R.id.Z4)
            setOnItemChildClickListener { adapter, view, position ->
                this@OrderLotsSettingActivity.selectedIndex = position
                this@OrderLotsSettingActivity.productAdapter.selectedIndex = this@OrderLotsSettingActivity.selectedIndex
                // Redraws every row so the highlight moves from the old selection to the new one.
                this@OrderLotsSettingActivity.productAdapter.notifyDataSetChanged()
                val item = this@OrderLotsSettingActivity.productAdapter.getItem(this@OrderLotsSettingActivity.selectedIndex)
                val bean = ProductIndexCache.getProductIndex(item.productCode ?: "")
                // Overwrites any digits left from a previous product with this product's stored
                // lots.
                changeText.setLength(0)
                changeText.append(bean.lots)
                keyboardWindow.showPopupWindow()
            }
        }
        adapter
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        exchangeAdapter.setList(ContractCache.allExchanges)
        exchangeAdapter.selectedPosition = x
        // getOrNull keeps an empty exchange list from throwing, and it falls through to an empty
        // product list.
        val getAllContractsByExchange = ContractCache.allContractsByExchange?.get(ContractCache.allExchanges?.getOrNull(x)?.exchangeId)
        val jsonElement = Gson().toJsonTree(getAllContractsByExchange)
        val list = Gson().fromJson<List<ExchangeBean>>(
            jsonElement,
            object : TypeToken<List<ExchangeBean>>() {}.type
        ) ?: emptyList()
        val seenNames = mutableSetOf<String?>()
        val uniqueItems = list.filter { seenNames.add(it.productName) }
        productAdapter.setNewData(uniqueItems.toMutableList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.exchangeList.layoutManager = LinearLayoutManager(this)
        bindingView.productList.layoutManager = LinearLayoutManager(this)
        bindingView.exchangeList.adapter = exchangeAdapter
        bindingView.productList.adapter = productAdapter
    }

    override fun onStop() {
        super.onStop()
        // The flush runs on a new thread so that writing the cache does not block the main thread
        // once the activity is no longer visible.
        Thread {
            ProductIndexCache.flush()
        }.start()
    }

    override fun network(status: Int) {
    }
}
