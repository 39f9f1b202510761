/*
 * Shows the fixed text "server error" through QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

suspend fun ServerErrorNotifier() {
    QuoteFormatUtils.showMessage("server error")
}
