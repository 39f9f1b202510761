/*
 * Suspend block that shows the fixed message "param error" through QuoteFormatUtils when invoked.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ParamErrorReporter : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("param error")
    }
}
