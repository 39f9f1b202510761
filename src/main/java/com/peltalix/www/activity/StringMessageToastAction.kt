/*
 * Passes the given string unchanged to QuoteFormatUtils.showMessage for display.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

suspend fun StringMessageToastAction(it: String) {
    QuoteFormatUtils.showMessage(it)
}
