package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 使用公共方法处理错误信息，显示的是服务器返回的message
 */
class ShowResultMessage(
    private val orderResult: HttpResult<Any>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Shows the server-supplied message as-is; null is passed through to showMessage.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(orderResult.message)
    }
}
