package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Shows the message carried by the server result.
 */
class ResultMessageToast(private val result: HttpResult<*>) {

    fun execute() {
        QuoteFormatUtils.showMessage(result.message)
    }
}
