package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Shows the given text as a message to the user.
 */
class MessageToast(private val message: String) {

    fun execute() {
        QuoteFormatUtils.showMessage(message)
    }
}
