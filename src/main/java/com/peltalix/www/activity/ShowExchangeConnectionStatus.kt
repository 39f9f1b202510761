/*
 * Sets image1's background to L1 on the detail screen, then shows a message built from string
 * resources. When isMainConnection is 1 the message starts with productName plus string ia, and
 * for any other value with contractName; both end with strings a9 and t7.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class ShowExchangeConnectionStatus(
    private val activity: FuturesDetailActivity,
    private val exchange: ExchangeBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This touches a view, so invoke must run on the main thread.
        activity.bindingView.image1.setBackgroundResource(R.drawable.L1)

        if (exchange.isMainConnection == 1) {
            QuoteFormatUtils.showMessage(
                exchange.productName + activity.getString(R.string.ia)
                        + activity.getString(R.string.a9)
                        + activity.getString(R.string.t7)
            )
        } else {
            QuoteFormatUtils.showMessage(
                exchange.contractName + activity.getString(R.string.a9)
                        + activity.getString(R.string.t7)
            )
        }
    }
}
