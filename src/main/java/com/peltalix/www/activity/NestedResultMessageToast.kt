/*
 * Coroutine block that shows the message of any HttpResult through QuoteFormatUtils.showMessage
 * and ignores its scope.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class NestedResultMessageToast(private val v: HttpResult<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(v.message)
    }
}
