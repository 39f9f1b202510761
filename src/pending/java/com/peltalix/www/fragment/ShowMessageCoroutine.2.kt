package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 显示一条提示消息。
 */
class ShowMessageCoroutine(private val message: String) : suspend (CoroutineScope) -> Unit {

    /**
     * Callers pass a message only after checking it is not null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(message)
    }
}
