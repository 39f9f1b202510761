/*
 * Passes a caller-supplied message straight to QuoteFormatUtils.showMessage.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

internal suspend  fun stringMessageToast(
    message: String
) {
    QuoteFormatUtils.showMessage(message)
}
