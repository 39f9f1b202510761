package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class ParamErrorToastCoroutine : suspend (CoroutineScope) -> Unit {

    /**
     * Fixed text, independent of the actual failing parameter.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("param error")
    }
}
