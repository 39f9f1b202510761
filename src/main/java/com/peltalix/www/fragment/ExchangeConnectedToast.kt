/*
 * Closes the fragment's pop-up window, then shows one message built from the bean's name and fixed
 * resource strings.
 */
package com.peltalix.www.fragment

import com.peltalix.www.R
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class ExchangeConnectedToast(
    private val fragment: MarketQuoteFragment,
    private val bean: ExchangeBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.popWindow.dismiss()
        // A main-connection bean (flag equal to 1) leads with the product name and adds one extra
        // resource string; any other flag value uses the contract name.
        if (bean.isMainConnection == 1) {
            QuoteFormatUtils.showMessage(bean.productName + fragment.requireContext().getString(R.string.ia) + fragment.requireContext().getString(
                R.string.a9
            ) + fragment.requireContext().getString(R.string.t7))
        } else {
            QuoteFormatUtils.showMessage(bean.contractName + fragment.requireContext().getString(R.string.a9) + fragment.requireContext().getString(
                R.string.t7
            ))
        }
    }
}
