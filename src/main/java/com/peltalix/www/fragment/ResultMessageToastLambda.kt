/*
 * Coroutine block that shows the message carried by an HttpResult through
 * QuoteFormatUtils.showMessage, ignoring the result's error code and data.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ResultMessageToastLambda(private val result: HttpResult<Any>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(result.message)
    }
}
