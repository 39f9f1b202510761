package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Fixed text shown for error code 500.
 */
suspend fun showServerErrorToast() {
    QuoteFormatUtils.showMessage("server error")
}
