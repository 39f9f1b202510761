/*
 * Coroutine body that shows the message carried by a request result through the shared helper; the
 * scope argument is not used.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

/**
 * # 消息提示
 * @param [v] 请求返回值
 */
class MessageToastCoroutine(private val v: HttpResult<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(v.message)
    }
}
