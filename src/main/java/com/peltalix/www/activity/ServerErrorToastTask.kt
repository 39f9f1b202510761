/*
 * A suspend task that shows the fixed text "server error" through QuoteFormatUtils.showMessage,
 * ignoring its scope.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ServerErrorToastTask() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("server error")
    }
}
