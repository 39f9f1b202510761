package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Passes the message through as is, null included.
 */
private suspend fun MainActivity.showResultMessage(result: HttpResult<String>) {
    QuoteFormatUtils.showMessage(result.message)
}
