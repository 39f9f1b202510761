/*
 * Coroutine block, visible only inside the module, that shows the message of an HttpResult<Any>
 * and ignores its scope.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class ShowObjectResultMessage internal constructor(
    private val v: HttpResult<Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(v.message)
    }
}
