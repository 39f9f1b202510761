package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 显示参数错误提示
 */
internal fun ShowParamErrorToast() {
    // Fixed English text; the caller has to be on the main thread.
    QuoteFormatUtils.showMessage("param error")
}
