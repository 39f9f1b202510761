/*
 * Shows the message carried by an HttpResult through QuoteFormatUtils, whatever its payload type.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.QuoteFormatUtils

internal suspend  fun <T> resultMessageToast(
    result: HttpResult<T>
) {
    QuoteFormatUtils.showMessage(result.message)
}
