/*
 * Binds each RateBean to three text views (currency code, currency name and trade exchange rate),
 * copying the values as they are with no formatting or state.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.RateBean
import com.peltalix.www.databinding.ThreeTextBinding5

class RateAdapter(list: MutableList<RateBean>?) :
    BaseQuickAdapter<RateBean, BaseDataBindingHolder<ThreeTextBinding5>>(
        R.layout.N0, list
    ) {
    override fun convert(
        databindingHolder: BaseDataBindingHolder<ThreeTextBinding5>, item: RateBean
    ) {
        val dataBinding: ThreeTextBinding5? = databindingHolder.dataBinding

        if (dataBinding != null) {
            dataBinding.secondText.text = item.currencyName
            dataBinding.firstText.text = item.currency
            // The rate is shown as the bean's text, so its precision is whatever the data holds.
            dataBinding.thirdText.text = item.tradeExchangeRate
        }
    }
}
