/*
 * Shows the fixed "param error" message through QuoteFormatUtils.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

internal suspend  fun paramErrorToast() {
    QuoteFormatUtils.showMessage("param error")
}
