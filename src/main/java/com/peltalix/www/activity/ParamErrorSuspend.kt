/*
 * Suspend block that shows the fixed message "param error" through the shared message helper.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ParamErrorSuspend : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("param error")
    }
}
