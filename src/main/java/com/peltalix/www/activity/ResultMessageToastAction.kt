/*
 * Shows the message text of an exchange HttpResult through QuoteFormatUtils.showMessage. No other
 * field of v is read.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

suspend fun ResultMessageToastAction(v: HttpResult<ExchangeBean>) {
    QuoteFormatUtils.showMessage(v.message)
}
