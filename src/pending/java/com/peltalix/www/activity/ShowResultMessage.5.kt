package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the message carried by the exchange list result.
 */
fun ShowResultMessage(result: HttpResult<List<ExchangeBean>>): suspend CoroutineScope.() -> Unit =
{
    QuoteFormatUtils.showMessage(result.message)
}
