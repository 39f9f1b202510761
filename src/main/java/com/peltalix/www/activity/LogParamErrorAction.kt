/*
 * A suspend action that, when invoked with any coroutine scope, shows a fixed parameter-error
 * message.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class LogParamErrorAction : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("param error")
    }
}
