/*
 * Shows a message string given at construction, as a suspend function object that ignores its
 * scope argument.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class MessageToastCoroutine(
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(message)
    }
}
