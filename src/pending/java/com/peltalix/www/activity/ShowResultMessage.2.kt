package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 协程类：显示结果消息
 */
class ShowResultMessage(private val result: HttpResult<Any>) {
    suspend operator fun invoke() {
        // Shows the result's message text unchanged.
        QuoteFormatUtils.showMessage(result.message)
    }
}
