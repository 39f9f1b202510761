package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class MessageToastCoroutine(
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * Shows the caller's text unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(message)
    }
}
