/*
 * Shows the fixed "server error" message through QuoteFormatUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

internal suspend  fun serverErrorToast() {
    QuoteFormatUtils.showMessage("server error")
}
