/*
 * Wraps a plain string in a coroutine block that shows it through QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun ShowMessageText(text: String): suspend CoroutineScope.() -> Unit = {
    QuoteFormatUtils.showMessage(text)
}
