/*
 * Suspend wrapper passing the given text straight to QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

suspend fun MessageNotifier(message: String) {
    QuoteFormatUtils.showMessage(message)
}
