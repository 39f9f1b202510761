/*
 * Shows exchange contracts with their name and exchange id, and marks each one as option or not by
 * looking up the cached contract in ExchangeCache. The full bind sets all three fields. The
 * payload bind runs on partial refreshes and, only for the R.id.Q payload, re-reads the cache and
 * redraws just the type mark, leaving the texts untouched.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.SkinTextPanelBindingBase

class ExchangeAdapter2(list: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<SkinTextPanelBindingBase>>(
        R.layout.O0, list
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<SkinTextPanelBindingBase>, item: ExchangeBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.contractNameText.text = item.contractName
            dataBinding.exchangeIdText.text = item.exchangeId
            // The cache key is contractCode followed directly by isMainConnection as text, so code
            // AB2 with 1 gives AB21. On a miss, the type mark background is not changed.
            val contract = ExchangeCache[
                "${item.contractCode}${item.isMainConnection}"
            ]
            if (contract != null) {
                // isOption is compared with true, so a null flag takes the non-option drawable.
                if (contract.isOption == true) {
                    dataBinding.typeMark.setBackgroundResource(R.drawable.L1)
                } else {
                    dataBinding.typeMark.setBackgroundResource(R.drawable.I1)
                }
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<SkinTextPanelBindingBase>, item: ExchangeBean, payloads: List<Any> ) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            val dataBinding = holder.dataBinding
            if (dataBinding != null && payload == R.id.Q) {
                val contract = ExchangeCache[
                    "${item.contractCode}${item.isMainConnection}"
                ]
                if (contract != null) {
                    if (contract.isOption == true) {
                        dataBinding.typeMark.setBackgroundResource(R.drawable.L1)
                    } else {
                        dataBinding.typeMark.setBackgroundResource(R.drawable.I1)
                    }
                }
            }
        }
    }
}
