package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 显示响应结果错误消息
 */
internal fun ShowResultMessage(result: HttpResult<*>) {
    // The server's message is shown as it is, even when it is null.
    QuoteFormatUtils.showMessage(result.message)
}
