/*
 * Shows an HttpResult's message to the user, whatever its errorCode.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

suspend fun showHttpError(it: HttpResult<ExchangeBean>) {
    QuoteFormatUtils.showMessage(it.message)
}
