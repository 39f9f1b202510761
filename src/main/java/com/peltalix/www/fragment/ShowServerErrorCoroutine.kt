/*
 * Builds a coroutine block that, when run, shows the fixed text "server error".
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun ShowServerErrorCoroutine(): suspend CoroutineScope.() -> Unit = {
    QuoteFormatUtils.showMessage("server error")
}
