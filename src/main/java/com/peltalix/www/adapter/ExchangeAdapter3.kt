/*
 * Fills each ExchangeBean row with the product name, its stop-profit and stop-loss values and its
 * stop-order flag, and reads all three from ProductIndexCache by product code instead of from the
 * bean. The full bind and the payload bind re-read the cache and apply the same highlight rule.
 * Only the row whose index equals selectedPosition gets a selected background, on the stop-profit
 * field for selectedState 0 or on the stop-loss field for 1. A checkbox click flips
 * stopProfitLossOrder on the cached bean, updates the label and saves the bean back, so later
 * binds see the new value. Changing selectedPosition or selectedState shows nothing until a row is
 * bound again.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.CheckTextBinding

class ExchangeAdapter3(list: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<CheckTextBinding>>(R.layout.Q0, list) {

    var selectedState = 0 //0 止盈高亮 1 止损高亮 其他 不高亮
    /**
     * Row index to highlight, compared with getItemPosition(item) during both kinds of bind.
     */
    var selectedPosition = -1

    override fun convert(
        holder: BaseDataBindingHolder<CheckTextBinding>,
        item: ExchangeBean
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.skinDescText.text = item.productName
            // A null product code falls back to an empty key, so the lookup still runs and the row
            // shows whatever the cache returns for that key.
            val productIndexBean = ProductIndexCache.getProductIndex(item.productCode ?: "")
            binding.dateText.text = productIndexBean.stopProfit.toString()
            binding.codeText.text = productIndexBean.stopLoss.toString()
            // Setting isChecked here does not fire the click listener attached below, so binding
            // never writes to the cache.
            binding.checkBox.isChecked = productIndexBean.stopProfitLossOrder

            if (productIndexBean.stopProfitLossOrder) {
                binding.nameText.text =
                    context.getString(R.string.stop_order_enabled)
            } else {
                binding.nameText.text =
                    context.getString(R.string.stop_order_disabled)
            }

            // getItemPosition looks the item up in the data list by equality, so equal duplicate
            // beans all resolve to the first one's index.
            if (selectedPosition == getItemPosition(item)) {
                when (selectedState) {
                    0 -> {
                        binding.dateText.setBackgroundResource(R.drawable.bg_input_selected)
                        binding.codeText.setBackgroundResource(R.drawable.bg_input_normal)
                    }

                    1 -> {
                        binding.dateText.setBackgroundResource(R.drawable.bg_input_normal)
                        binding.codeText.setBackgroundResource(R.drawable.bg_input_selected)
                    }

                    else -> {
                        binding.dateText.setBackgroundResource(R.drawable.bg_input_normal)
                        binding.codeText.setBackgroundResource(R.drawable.bg_input_normal)
                    }
                }
            } else {
                binding.dateText.setBackgroundResource(R.drawable.bg_input_normal)
                binding.codeText.setBackgroundResource(R.drawable.bg_input_normal)
            }
            // Skips the check animation, so a recycled row shows its new checked state at once.
            binding.checkBox.jumpDrawablesToCurrentState()
            // The CheckBox has already toggled itself when this runs; the listener only keeps the
            // label and the cache in step.
            binding.checkBox.setOnClickListener {

                // Fetched again at click time rather than captured from the bind, so any change
                // saved since binding is the base for the toggle.
                val productIndexBean = ProductIndexCache.getProductIndex(item.productCode ?: "")

                val productCode = item.productCode ?: ""
                ProductIndexCache.getProductIndex(productCode)

                if (productIndexBean.stopProfitLossOrder) {
                    binding.nameText.text =
                        context.getString(R.string.stop_order_disabled)
                    // The flag is changed on the bean the cache returned and then written back
                    // with saveProductIndex below.
                    productIndexBean.stopProfitLossOrder = false
                } else {
                    binding.nameText.text =
                        context.getString(R.string.stop_order_enabled)
                    productIndexBean.stopProfitLossOrder = true
                }

                ProductIndexCache.saveProductIndex(item.productCode ?: "", productIndexBean)
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<CheckTextBinding>,
        item: ExchangeBean,
        payloads: List<Any>
    ) {
        // The base call runs first, and then only the payloads this adapter knows are handled.
        super.convert(holder, item, payloads)
        for (i in payloads) {
            // A holder without a binding skips every payload.
            val binding = holder.dataBinding ?: continue
            // Only this payload is handled. It refreshes values, checkbox, label and highlight but
            // leaves the product name and the click listener from the last full bind.
            if (i == R.id.stop_profit_loss_update) {
                val productCode = item.productCode ?: ""
                val productIndex = ProductIndexCache.getProductIndex(productCode)
                binding.dateText.text = productIndex.stopProfit.toString()
                binding.codeText.text =
                    productIndex.stopLoss.toString()
                if (productIndex.stopProfitLossOrder) {
                    binding.checkBox.isChecked = true
                    binding.nameText.text =
                        context.getString(R.string.stop_order_enabled)
                } else {
                    binding.checkBox.isChecked = false
                    binding.nameText.text =
                        context.getString(R.string.stop_order_disabled)
                }

                // Same highlight rule as the full bind, so a payload refresh after changing
                // selectedState moves the highlight without a full rebind.
                if (selectedPosition == getItemPosition(item)) {
                    when (selectedState) {
                        0 -> {
                            binding.dateText.setBackgroundResource(R.drawable.bg_input_selected)
                            binding.codeText.setBackgroundResource(R.drawable.bg_input_normal)
                        }

                        1 -> {
                            binding.dateText.setBackgroundResource(R.drawable.bg_input_normal)
                            binding.codeText.setBackgroundResource(R.drawable.bg_input_selected)
                        }

                        else -> {
                            binding.dateText.setBackgroundResource(R.drawable.bg_input_normal)
                            binding.codeText.setBackgroundResource(R.drawable.bg_input_normal)
                        }
                    }
                } else {
                    binding.dateText.setBackgroundResource(R.drawable.bg_input_normal)
                    binding.codeText.setBackgroundResource(R.drawable.bg_input_normal)
                }
            }
        }
    }
}
