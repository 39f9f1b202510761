package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ParamErrorToastCoroutine(
) {
    /**
     * Shows the fixed text "param error"; the scope is unused.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("param error")
    }
}
