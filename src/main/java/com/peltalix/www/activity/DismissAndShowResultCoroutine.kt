/*
 * Closes the login screen's progress dialog, then shows the message carried by the login HTTP
 * result, all inside one coroutine block.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.UserBean
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class DismissAndShowResultCoroutine(
    private val activity: LoginActivity,
    private val result: HttpResult<UserBean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
        QuoteFormatUtils.showMessage(result.message)
    }
}
