/*
 * A suspend lambda that shows the given error string when invoked, ignoring the scope.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

class MessageToast(private val error: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(error)
    }
}
