/*
 * Suspend block that shows the stored message through QuoteFormatUtils and ignores the scope it
 * receives.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class MessageToast(private val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(message)
    }
}
