/*
 * Shows the fixed text "param error" through QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 显示参数错误
 */
fun ShowParamErrorLambda() {
    QuoteFormatUtils.showMessage("param error")
}
