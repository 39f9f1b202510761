package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Shows a fixed message when the server reports a bad request.
 */
class ParamErrorToast {

    fun execute() {
        QuoteFormatUtils.showMessage("param error")
    }
}
