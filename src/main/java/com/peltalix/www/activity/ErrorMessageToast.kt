/*
 * Wraps an HttpResult as a suspend block that shows the result's message when invoked with any
 * scope.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ErrorMessageToast(private val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(result.message)
    }
}
