/*
 * Closes the fragment's pop-up window, clears the bean's optional flag and stores it in
 * ExchangeCache, then shows a message built from the bean's name and resource strings.
 */
package com.peltalix.www.fragment

import com.peltalix.www.R
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class ExchangeDisconnectedHandler(
    private val fragment: MarketQuoteFragment,
    private val bean: ExchangeBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.popWindow.dismiss()

        // The flag is cleared before caching, so the stored entry carries it.
        bean.isOption = false
        //将报错的合约变成不可用的状态，放到缓存中
        ExchangeCache[bean.contractCode + bean.isMainConnection] = bean
        // The same name choice as the other message: product name for flag 1, contract name
        // otherwise.
        if (bean.isMainConnection == 1) {
            QuoteFormatUtils.showMessage(bean.productName + fragment.requireContext().getString(R.string.ia) + fragment.requireContext().getString(R.string.a9) + fragment.requireContext().getString(R.string.V5))
        } else {
            QuoteFormatUtils.showMessage(bean.contractName + fragment.requireContext().getString(R.string.a9) + fragment.requireContext().getString(R.string.V5))
        }
    }
}
