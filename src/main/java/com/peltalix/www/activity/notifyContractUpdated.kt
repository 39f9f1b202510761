/*
 * Shows a message led by the contract name, then refreshes the adapter row at originPos. It
 * differs from notifyContractChanged only in the string resource that closes the message.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.adapter.ExchangeAdapter2
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.utils.QuoteFormatUtils

suspend fun notifyContractUpdated(
    bean: ExchangeBean,
    searchActivity: SearchActivity,
    exchangeAdapter: ExchangeAdapter2,
    originPos: Int
) {
    val contractName = bean.contractName
    QuoteFormatUtils.showMessage(
        "$contractName" + searchActivity.getString(R.string.a9)
                + searchActivity.getString(R.string.V5)
    )
    // R.id.Q is passed as the change payload, as in notifyContractChanged.
    exchangeAdapter.notifyItemChanged(originPos, R.id.Q)
}
