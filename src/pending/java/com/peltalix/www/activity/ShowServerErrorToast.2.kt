package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 显示服务器错误提示
 */
internal fun ShowServerErrorToast() {
    // Fixed English text; FetchCaptchaImage calls this on the main thread.
    QuoteFormatUtils.showMessage("server error")
}
