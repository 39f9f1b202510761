/*
 * Shows the result's message field via QuoteFormatUtils.showMessage; the error code is not
 * consulted.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

suspend fun ResultMessageNotifier(exchangeList: HttpResult<ExchangeBean>) {
    QuoteFormatUtils.showMessage(exchangeList.message)
}
