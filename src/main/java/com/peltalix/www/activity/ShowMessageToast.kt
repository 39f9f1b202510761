/*
 * Shows the given text through QuoteFormatUtils and does nothing else.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 显示消息提示
 */
internal fun ShowMessageToast(message: String) {
    QuoteFormatUtils.showMessage(message)
}
