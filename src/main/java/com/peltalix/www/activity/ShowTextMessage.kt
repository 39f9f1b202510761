/*
 * Holds a fixed string and hands it to QuoteFormatUtils.showMessage when invoked.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 协程类：显示文本消息
 */
class ShowTextMessage(private val text: String) {
    suspend operator fun invoke() {
        QuoteFormatUtils.showMessage(text)
    }
}
