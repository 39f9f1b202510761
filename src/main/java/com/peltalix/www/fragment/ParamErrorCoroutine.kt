/*
 * A suspend function object that shows a fixed parameter-error message; the scope argument is
 * ignored.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 显示参数错误提示。
 */
class ParamErrorCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("param error")
    }
}
