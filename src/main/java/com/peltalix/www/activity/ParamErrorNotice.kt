/*
 * Shows the same fixed text as LoginParamErrorNotice, but only when the returned block is invoked.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun ParamErrorNotice(): suspend CoroutineScope.() -> Unit = {
	QuoteFormatUtils.showMessage("param error")
}
