/*
 * Shows the given text through QuoteFormatUtils.showMessage when it is invoked as a coroutine
 * block.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ShowMessageAction(
    private val msg: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(msg)
    }
}
