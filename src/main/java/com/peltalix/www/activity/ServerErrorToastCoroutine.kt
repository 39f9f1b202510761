/*
 * Coroutine body that shows a fixed "server error" text; the scope argument is not used.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

/**
 * # 服务器错误
 *
 */
class ServerErrorToastCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("server error")
    }
}
