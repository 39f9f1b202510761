/*
 * Builds the ten-level order book in code and fills it from quotes. Sell levels 5 to 1 come first,
 * then buy levels 1 to 5, each row holding name, price and volume TextViews. A QuoteListFragment
 * child shows individual trades below. The host feeds it through setExchange and onMarketData.
 * Prices come from the live push when it matches the current contract, or from MarketDataCache on
 * refresh.
 */
package com.peltalix.www.fragment

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import base.BaseBindingFragment

import com.peltalix.www.R
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.FPankouBinding
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 详情页第一页：盘口，卖五到卖一、买一到买五的价和量，随行情推送刷新；下面是逐笔成交（QuoteListFragment）
 */
class FuturesNoFragment : BaseBindingFragment<FPankouBinding>() {
    private var exchange: ExchangeBean? = null
    private val quoteList = QuoteListFragment()

    /** 每档一行：[名称, 价, 量]，卖五..卖一 在前，买一..买五 在后 */
    val levels = ArrayList<Array<TextView>>()

    override fun getLayoutId(): Int = R.layout.h0

    override fun initData() {}

    override fun initView() {
        // Clearing first keeps exactly ten rows when the view is rebuilt, since the old TextViews
        // belong to the previous view.
        levels.clear()
        // Five sell names counting down, then five buy names counting up, for example sell 5, 4,
        // 3, 2, 1 then buy 1 to 5. This is the same order show writes prices in.
        val names = (5 downTo 1).map { getString(R.string.pk_sell, it) } + (1..5).map { getString(R.string.pk_buy, it) }
        for (name in names) {
            val row = LinearLayout(hostContext)
            // Each cell gets width 0 and weight 1, so the three columns share the row equally. The
            // name column is start-aligned; price and volume are end-aligned.
            val cells = Array(3) {
                TextView(hostContext).apply {
                    gravity = if (it == 0) Gravity.START else Gravity.END
                    row.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                }
            }
            cells[0].text = name
            // Inserting at levels.size puts row n at child index n, so the ten rows sit above any
            // children the layout already has.
            bindView.root.let { it as LinearLayout }.addView(row, levels.size)
            levels.add(cells)
        }
        // The isAdded check keeps a rebuilt view from adding the same child fragment twice.
        if (!quoteList.isAdded) childFragmentManager.beginTransaction().add(R.id.quote_list, quoteList).commit()
        // Fills the new rows from the cache at once instead of waiting for the next push.
        refresh()
    }

    override fun onStatusChanged(status: Int) {}

    fun getCurrentExchange(): ExchangeBean? = exchange

    fun setExchange(bean: ExchangeBean?) {
        exchange = bean
        quoteList.setExchange(bean)
        // Before the view exists there are no rows; initView calls refresh itself, so the new
        // exchange is drawn then.
        if (isViewCreated) refresh()
    }

    /** 用缓存里该合约最近一次行情重画 */
    fun refresh() {
        // Without an exchange or contract code nothing is drawn, and the rows keep whatever they
        // showed before.
        val code = exchange?.contractCode ?: return
        show(MarketDataCache.getMarketData(code)?.data)
    }

    fun onMarketData(item: MarketWsDataBean) {
        // Every pushed item goes to the trade list, before the contract check below is made.
        if (quoteList.isAdded) quoteList.addQuote(item)
        // Pushes for other contracts, or any push before the view exists, leave the book
        // unchanged.
        if (!isViewCreated || item.data?.cd != exchange?.contractCode) return
        show(item.data)
    }

    private fun show(q: QuoteBean?) {
        // levels stays empty until initView has run.
        if (q == null || levels.isEmpty()) return
        // Indexes 0 to 4 are asks from ap5 down to ap1, and 5 to 9 are bids from bp1 to bp5,
        // matching the row order from initView. For example, i = 4 is ap1 and i = 5 is bp1.
        val asks = listOf(q.ap5 to q.as5, q.ap4 to q.as4, q.ap3 to q.as3, q.ap2 to q.as2, q.ap1 to q.as1)
        val bids = listOf(q.bp1 to q.bs1, q.bp2 to q.bs2, q.bp3 to q.bs3, q.bp4 to q.bs4, q.bp5 to q.bs5)
        (asks + bids).forEachIndexed { i, (price, volume) ->
            levels[i][1].text = QuoteFormatUtils.formatWithDigits(price, q.py)
            // Prices use q.py decimal digits, while volumes are formatted as whole numbers.
            levels[i][2].text = QuoteFormatUtils.formatInteger(volume)
        }
    }
}
