/*
 * Shows the fixed text "server error" through QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 显示服务器错误
 */
fun ShowServerErrorLambda() {
    QuoteFormatUtils.showMessage("server error")
}
