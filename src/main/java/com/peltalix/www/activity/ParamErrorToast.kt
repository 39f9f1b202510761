/*
 * Suspend block that shows the fixed text param error whenever invoked and ignores its scope
 * argument.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ParamErrorToast : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("param error")
    }
}
