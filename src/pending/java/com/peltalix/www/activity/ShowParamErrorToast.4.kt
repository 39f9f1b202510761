package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Fixed text shown for error code 400.
 */
suspend fun showParamErrorToast() {
    QuoteFormatUtils.showMessage("param error")
}
