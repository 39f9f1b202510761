package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Called only with a non-null message.
 */
suspend fun MainActivity.showText(text: String) {
    QuoteFormatUtils.showMessage(text)
}
