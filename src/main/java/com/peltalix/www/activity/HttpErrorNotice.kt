/*
 * Returns a suspend block that shows the given result's message through
 * QuoteFormatUtils.showMessage when invoked.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun HttpErrorNotice(result: HttpResult<ExchangeBean>): suspend CoroutineScope.() -> Unit = {
	QuoteFormatUtils.showMessage(result.message)
}
