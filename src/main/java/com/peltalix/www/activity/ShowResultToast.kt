/*
 * Wraps one HttpResult and, when invoked, passes its message to QuoteFormatUtils.showMessage for
 * display.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 协程类：显示结果Toast
 */
class ShowResultToast(private val result: HttpResult<Any>) {
    suspend operator fun invoke() {
        QuoteFormatUtils.showMessage(result.message)
    }
}
