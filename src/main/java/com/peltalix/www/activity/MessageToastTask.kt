/*
 * Wraps a server result as a suspend task that shows the result's message through
 * QuoteFormatUtils.showMessage, ignoring the scope.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class MessageToastTask(val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(result.message)
    }
}
