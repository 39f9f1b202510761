/*
 * Builds a coroutine block that, when run, shows the given text through QuoteFormatUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun ShowMessageCoroutine(message: String): suspend CoroutineScope.() -> Unit = {
    QuoteFormatUtils.showMessage(message)
}
