/*
 * A suspend lambda object that, when run in a coroutine, shows the HttpResult's message; the scope
 * argument is ignored.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class HttpErrorToast(private val httpResult: HttpResult<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(httpResult.message)
    }
}
