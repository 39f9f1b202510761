/*
 * Shows the result's message text through QuoteFormatUtils.showMessage; the scope argument is not
 * used, so any caller scope works.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class ShowHttpResultMessage(
    private val result: HttpResult<ExchangeBean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(result.message)
    }
}
