/*
 * Suspendable block that shows the fixed text "server error" through QuoteFormatUtils.showMessage,
 * ignoring the scope it receives.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 显示服务器错误提示
 */
class ShowServerError : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("server error")
    }
}
