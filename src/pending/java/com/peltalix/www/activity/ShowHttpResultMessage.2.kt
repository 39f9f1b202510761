package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Shows the result's message as given, including when it is null.
 */
internal suspend fun showHttpResultMessage(result: HttpResult<Any>) {
    QuoteFormatUtils.showMessage(result.message)
}
