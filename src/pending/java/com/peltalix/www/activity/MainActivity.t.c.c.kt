package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Shows a fixed text; the server message is ignored.
 */
suspend inline fun MainActivity.showServerError() {
    QuoteFormatUtils.showMessage("server error")
}
