/*
 * A suspend function object that, when run in a coroutine scope, shows the message carried by one
 * HTTP result.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 显示HTTP错误消息。
 */
class ErrorMessageCoroutine<T>(private val result: HttpResult<T>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(result.message)
    }
}
