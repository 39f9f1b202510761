package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a fixed "param error" message.
 */
fun ShowParamError(): suspend CoroutineScope.() -> Unit = {
    QuoteFormatUtils.showMessage(("param error"))
}
