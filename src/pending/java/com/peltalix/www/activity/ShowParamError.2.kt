package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 协程类：显示参数错误
 */
class ShowParamError {
    suspend operator fun invoke() {
        // Fixed text, not the server's message.
        QuoteFormatUtils.showMessage("param error")
    }
}
