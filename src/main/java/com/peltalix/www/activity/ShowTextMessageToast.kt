/*
 * Passes the given text unchanged to QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

internal suspend fun showTextMessageToast(message: String) {
    QuoteFormatUtils.showMessage(message)
}
