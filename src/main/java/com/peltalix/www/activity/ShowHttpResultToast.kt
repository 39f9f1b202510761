/*
 * Shows an HttpResult's message through QuoteFormatUtils.showMessage, and can only be called from
 * a coroutine.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

suspend fun showHttpResultToast(result: HttpResult<*>) {
    QuoteFormatUtils.showMessage(result.message)
}
