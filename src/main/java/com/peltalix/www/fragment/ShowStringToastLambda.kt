/*
 * Suspend function object that shows a message string fixed at construction each time a coroutine
 * runs it.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

// 弹出指定的文字提示
class ShowStringToastLambda(private val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(message)
    }
}
