/*
 * Shares one in-memory quote list: callers get the list itself and change it directly.
 */
package com.peltalix.www.app

import com.peltalix.www.bean.QuoteBean

/**
 * 详情页当前合约最近的逐笔行情（最新在前），由 QuoteListFragment 收集和显示
 */
object QuoteHistory {
    private val quotes = ArrayList<QuoteBean>()

    fun getQuotes(): MutableList<QuoteBean> = quotes
}
