/*
 * A suspend function object that shows a fixed server-error message; the scope argument is
 * ignored.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 显示服务器错误提示。
 */
class ServerErrorCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("server error")
    }
}
