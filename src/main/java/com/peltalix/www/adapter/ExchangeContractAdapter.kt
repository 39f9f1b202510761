/*
 * Lists exchange contracts in a single text view whose label and background come from the
 * ExchangeCache entry, not from the list item. The item supplies only the cache key.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.SingleTextBinding3

class ExchangeContractAdapter(data: MutableList<ExchangeBean>) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<SingleTextBinding3>>(
        R.layout.s0, data
    ) {
    override fun convert(
        databindingHolder: BaseDataBindingHolder<SingleTextBinding3>, item: ExchangeBean
    ) {
        val dataBinding: SingleTextBinding3? = databindingHolder.dataBinding

        if (dataBinding != null) {
            // The key is contractCode plus isMainConnection. When no entry exists, neither the
            // text nor the background is set for this row.
            val contract = ExchangeCache["${item.contractCode}${item.isMainConnection}"]
            if (contract != null) {
                // Entries whose isMainConnection is 1 show the product name plus a suffix string;
                // any other value shows the contract name.
                if (contract.isMainConnection == 1) {
                    dataBinding.textView.text =
                        contract.productName + context.getString(R.string.ia)
                } else {
                    dataBinding.textView.text = contract.contractName
                }

                if (contract.isOption == true) {
                    dataBinding.textView.setBackgroundResource(R.drawable.M)
                } else {
                    dataBinding.textView.setBackgroundResource(R.drawable.z)
                }
            }
        }
    }
}
