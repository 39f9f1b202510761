/*
 * Builds a coroutine block that, when run, passes the HttpResult's message field to
 * QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun ShowResultMessageCoroutine(result: HttpResult<String>): suspend CoroutineScope.() -> Unit = {
    QuoteFormatUtils.showMessage(result.message)
}
