/*
 * Returns a suspend block that sets the detail screen's image1 background and then shows a message
 * built from string resources, naming the product or the contract.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun ConnectionStatusNotice(
	detailActivity: FuturesDetailActivity,
	exchangeBean: ExchangeBean
): suspend CoroutineScope.() -> Unit = {
	detailActivity.bindingView.image1.setBackgroundResource(R.drawable.K1)
	if (exchangeBean.isMainConnection == 1) {
		// Only an isMainConnection of exactly 1 leads with productName and adds one more string
		// resource than the else branch.
		QuoteFormatUtils.showMessage(exchangeBean.productName + detailActivity.getString(R.string.ia)
				+ detailActivity.getString(R.string.a9) + detailActivity.getString(R.string.V5))
	} else {
		QuoteFormatUtils.showMessage(
			exchangeBean.contractName + detailActivity.getString(R.string.a9) + detailActivity.getString(
				R.string.V5
			)
		)
	}
}
