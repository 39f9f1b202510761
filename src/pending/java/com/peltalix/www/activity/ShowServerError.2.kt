package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 协程类：显示服务器错误
 */
class ShowServerError {
    suspend operator fun invoke() {
        // Fixed text, shown regardless of the server's reply.
        QuoteFormatUtils.showMessage("server error")
    }
}
