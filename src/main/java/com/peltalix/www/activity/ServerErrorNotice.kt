/*
 * Shows the fixed server error text only when the returned suspend block is invoked, not at this
 * call.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun ServerErrorNotice(): suspend CoroutineScope.() -> Unit = {
	QuoteFormatUtils.showMessage("server error")
}
