/*
 * Passes the given message unchanged to QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 显示文本
 */
fun ShowTextLambda(message: String) {
    QuoteFormatUtils.showMessage(message)
}
