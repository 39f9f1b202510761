/*
 * Shows the fixed text "param error" through QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

internal suspend fun showParamErrorToast() {
    QuoteFormatUtils.showMessage("param error")
}
