/*
 * Shows the fixed text "param error" through QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

suspend fun ParamErrorNotifier() {
    QuoteFormatUtils.showMessage("param error")
}
