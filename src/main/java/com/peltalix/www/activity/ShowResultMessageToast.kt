/*
 * Shows the message of any HttpResult, whatever its data type, via QuoteFormatUtils.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

internal suspend fun showResultMessageToast(result: HttpResult<*>) {
    QuoteFormatUtils.showMessage(result.message)
}
