/*
 * Shows the fixed text "server error" through QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

suspend fun ServerErrorToastAction() {
    QuoteFormatUtils.showMessage("server error")
}
