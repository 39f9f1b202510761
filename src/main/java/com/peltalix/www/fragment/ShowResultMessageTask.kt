/*
 * Coroutine task that shows the message carried by the given HttpResult through QuoteFormatUtils;
 * the scope goes unused.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ShowResultMessageTask(
    private val it: HttpResult<Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(it.message)
    }
}
