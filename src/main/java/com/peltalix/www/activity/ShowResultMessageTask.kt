/*
 * Shows the message field of any HttpResult through QuoteFormatUtils when invoked as a suspend
 * lambda.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

import kotlinx.coroutines.CoroutineScope

class ShowResultMessageTask(private val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(result.message)
    }
}
