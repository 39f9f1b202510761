/*
 * Suspend action, usable as a withContext block, that only shows the fixed "server error" message.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class LoginServerErrorAction : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        QuoteFormatUtils.showMessage("server error")

    }
}
