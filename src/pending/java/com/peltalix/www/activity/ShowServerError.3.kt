package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a fixed "server error" message.
 */
fun ShowServerError(): suspend CoroutineScope.() -> Unit = {
    QuoteFormatUtils.showMessage("server error")
}
