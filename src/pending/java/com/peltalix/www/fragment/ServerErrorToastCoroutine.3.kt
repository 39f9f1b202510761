package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ServerErrorToastCoroutine : suspend (CoroutineScope) -> Unit {

    /**
     * Fixed text; the server's own message is not shown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("server error")
    }
}
