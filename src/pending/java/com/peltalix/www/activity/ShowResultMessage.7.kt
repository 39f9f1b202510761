package com.peltalix.www.activity

import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showResultMessage(result: HttpResult<ExchangeBean?>) {
    // The message is shown on the main dispatcher, so this may be called from any coroutine
    // context.
    withContext(Dispatchers.Main) {
        QuoteFormatUtils.showMessage(result.message)
    }
}
