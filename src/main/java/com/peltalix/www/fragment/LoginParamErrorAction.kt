/*
 * Suspend action, usable as a withContext block, that only shows the fixed "param error" message.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class LoginParamErrorAction : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        QuoteFormatUtils.showMessage("param error")

    }
}
