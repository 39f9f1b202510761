/*
 * Tells the user a contract changed by showing a message that starts with its name, then refreshes
 * the single adapter row at originPos.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.adapter.ExchangeAdapter2
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.utils.QuoteFormatUtils

suspend fun notifyContractChanged(
    bean: ExchangeBean,
    searchActivity: SearchActivity,
    exchangeAdapter: ExchangeAdapter2,
    originPos: Int
) {
    val contractName = bean.contractName
    QuoteFormatUtils.showMessage(
        "$contractName" + searchActivity.getString(R.string.a9)
                + searchActivity.getString(R.string.t7)
    )
    // R.id.Q is passed as the change payload rather than requesting a plain refresh.
    exchangeAdapter.notifyItemChanged(originPos, R.id.Q)
}
