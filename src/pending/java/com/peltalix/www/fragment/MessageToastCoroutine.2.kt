package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class MessageToastCoroutine(
    private val message: String,
) {
    /**
     * Shows the given message unchanged; the scope parameter is unused.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(message)
    }
}
