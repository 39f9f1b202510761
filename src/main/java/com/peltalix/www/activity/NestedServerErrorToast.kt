/*
 * Coroutine block that shows a fixed "server error" message and ignores its scope.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class NestedServerErrorToast : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("server error")
    }
}
