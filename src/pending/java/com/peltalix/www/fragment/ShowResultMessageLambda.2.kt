package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 显示结果消息
 */
fun ShowResultMessageLambda(result: HttpResult<*>) {
    // result.message is passed through as it is, even when it is null.
    QuoteFormatUtils.showMessage(result.message)
}
