/*
 * Wraps the result's message in a coroutine block that passes it to QuoteFormatUtils.showMessage;
 * the caller chooses the dispatcher.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun ShowHttpErrorMessage(result: HttpResult<*>): suspend CoroutineScope.() -> Unit = {
    QuoteFormatUtils.showMessage(result.message)
}
