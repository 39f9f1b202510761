package com.peltalix.www.fragment

import base.BaseBindingFragment

import com.peltalix.www.R
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.databinding.FOrderBinding

/**
 * 详情页第四页：下单页。此处只有详情页的翻页器调用的部分（合约、周期、行情）；交易部分见下单的 issue
 */
class OrderFragment : BaseBindingFragment<FOrderBinding>() {
    var exchange: ExchangeBean? = null
        private set
    var period: KlinePeriodBean? = null
        private set

    override fun getLayoutId(): Int = R.layout.e0

    override fun initData() {}

    override fun initView() {}

    override fun onStatusChanged(status: Int) {}

    fun refresh() {}

    fun setExchange(bean: ExchangeBean?) {
        exchange = bean
    }

    fun setPeriod(bean: KlinePeriodBean) {
        period = bean
    }

    fun onMarketData(item: MarketWsDataBean) {}
}
