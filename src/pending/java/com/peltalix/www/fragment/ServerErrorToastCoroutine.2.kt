package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ServerErrorToastCoroutine(
) {
    /**
     * Shows the fixed text "server error"; the scope is unused.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("server error")
    }
}
