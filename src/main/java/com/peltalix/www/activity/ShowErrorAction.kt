/*
 * Returns a coroutine block that first closes the activity's progress dialog and then shows the
 * result's message through QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

fun ShowErrorAction(activity: OptionalContractManagerActivity, v: HttpResult<ExchangeBean>): suspend CoroutineScope.() -> Unit = {
    activity.dismissProgressDialog()
    QuoteFormatUtils.showMessage(v.message)
}
