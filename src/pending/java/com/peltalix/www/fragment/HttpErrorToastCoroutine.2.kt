package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class HttpErrorToastCoroutine(
    private val result: HttpResult,
) {
    /**
     * Shows the message carried by the HTTP result as it is, unformatted.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(result.message)
    }
}
