package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Passes the message through as is, null included.
 */
suspend fun MainActivity.showServerResultMessage(r: HttpResult<String>) {
    QuoteFormatUtils.showMessage(r.message)
}
