package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Shows a fixed message when the server reports an internal error.
 */
class ServerErrorToast {

    fun execute() {
        QuoteFormatUtils.showMessage("server error")
    }
}
