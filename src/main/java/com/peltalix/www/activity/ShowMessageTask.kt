/*
 * Shows the given message through QuoteFormatUtils when invoked as a suspend lambda; the scope is
 * unused.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

import kotlinx.coroutines.CoroutineScope

class ShowMessageTask(private val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(message)
    }
}
