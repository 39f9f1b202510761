/*
 * Shows the message carried by an HttpResult. It accepts only results whose payload is a list of
 * ExchangeBean and reads no other field.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class ShowResultMessageAction(
    private val result: HttpResult<List<ExchangeBean>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(result.message)
    }
}
