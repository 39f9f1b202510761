/*
 * Lists contracts for a quote page: name, code, last price and two switchable columns. All values
 * are read from MarketDataCache when a row binds. A push can rebind a row with a payload, and then
 * only the quote columns are refreshed. The column setters only store the type, so the caller must
 * refresh the list afterwards.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 行情列表：名称、代码、最新价，以及两列可切换的行情（表头的涨幅/涨跌…与成交量/持仓量…）。
 * 价格取自 MarketDataCache 里该合约最近一次推送；还没有推送时显示 "--"。
 */
class ContractListAdapter(data: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseViewHolder>(R.layout.D0, data) {

    /** 第一列的类型，quota_header_gain 的 type：0 涨幅 1 涨跌 2 成交量 3 持仓量 */
    private var primaryQuotaType = 0

    /** 第二列的类型，quota_header_vol 的 type：0 成交量 1 持仓量 2 涨幅 3 涨跌 */
    private var secondaryQuotaType = 0

    fun setPrimaryQuotaType(type: Int) {
        primaryQuotaType = type
    }

    fun setSecondaryQuotaType(type: Int) {
        secondaryQuotaType = type
    }

    override fun convert(holder: BaseViewHolder, item: ExchangeBean) {
        // A main-connection entry shows its product name plus a suffix string; others show the
        // contract name.
        holder.setText(R.id.Q2, if (item.isMainConnection == 1) item.productName + context.getString(R.string.ka) else item.contractName)
        holder.setText(R.id.c5, item.contractCode)
        bindQuote(holder, item)
    }

    /** 行情推送只刷新价格各列（payload R.id.a4） */
    override fun convert(holder: BaseViewHolder, item: ExchangeBean, payloads: List<Any>) {
        // Any payload refreshes only the quote columns, leaving name and code as bound.
        bindQuote(holder, item)
    }

    private fun bindQuote(holder: BaseViewHolder, item: ExchangeBean) {
        val quote = MarketDataCache.getMarketData(item.contractCode.orEmpty())?.data
        // Each quote column shows "--" when the contract has no cached quote yet.
        holder.setText(R.id.a4, quote?.let { QuoteFormatUtils.formatWithDigits(it.lp, it.py) } ?: "--")
        holder.setText(R.id.i5, quote?.let { column(it, primaryQuotaType) } ?: "--")
        // 第二列的 type 与第一列次序不同：成交量、持仓量在前
        holder.setText(R.id.F8, quote?.let { column(it, intArrayOf(2, 3, 0, 1)[secondaryQuotaType.coerceIn(0, 3)]) } ?: "--")
    }

    /** 0 涨幅 1 涨跌 2 成交量 3 持仓量（推送里没有持仓量） */
    private fun column(quote: QuoteBean, type: Int): String = when (type) {
        0 -> QuoteFormatUtils.formatTwoDecimals(quote.tr) + "%"
        1 -> QuoteFormatUtils.formatWithDigits(quote.ptr, quote.py)
        2 -> QuoteFormatUtils.formatInteger(quote.ts)
        else -> "--"
    }
}
