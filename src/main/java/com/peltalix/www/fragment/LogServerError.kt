/*
 * Suspend block that ignores its scope and shows the fixed text "server error" via
 * QuoteFormatUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class LogServerError : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("server error")
    }
}
