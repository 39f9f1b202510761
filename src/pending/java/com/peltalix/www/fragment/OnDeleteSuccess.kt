/*
 * Runs after a successful delete: it reloads the StopProfitLossFragment first, then shows a fixed
 * message through QuoteFormatUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class OnDeleteSuccess(
    private val receiver: StopProfitLossFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        receiver.reload()
        QuoteFormatUtils.showMessage("删除成功")
    }
}
