/*
 * Returns a suspend block that reads message from the given HttpResult only when it runs and
 * passes it to showMessage.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun ResultMessageNotice(mqttResult: HttpResult<ExchangeBean>): suspend CoroutineScope.() -> Unit = {
	QuoteFormatUtils.showMessage(mqttResult.message)
}
