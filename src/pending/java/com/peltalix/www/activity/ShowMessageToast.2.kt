package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Passes the text through unchanged.
 */
suspend fun showMessageToast(msg: String) {
    QuoteFormatUtils.showMessage(msg)
}
