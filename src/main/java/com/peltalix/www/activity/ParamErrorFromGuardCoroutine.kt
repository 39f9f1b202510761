/*
 * Shows the fixed "param error" message when invoked, and the scope argument is unused.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ParamErrorFromGuardCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("param error")
    }
}
