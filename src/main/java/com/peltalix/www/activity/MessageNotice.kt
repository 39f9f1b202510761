/*
 * Captures message now and shows it only when the returned block runs.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun MessageNotice(message: String): suspend CoroutineScope.() -> Unit = {
	QuoteFormatUtils.showMessage(message)
}
