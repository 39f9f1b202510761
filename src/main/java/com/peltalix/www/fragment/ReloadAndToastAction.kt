/*
 * Suspend action that reloads the held PositionFragment first, then shows that fragment's P5
 * string resource as a message.
 */
package com.peltalix.www.fragment

import com.peltalix.www.R
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class ReloadAndToastAction (private val fragment: PositionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        fragment.reload()
        QuoteFormatUtils.showMessage(fragment.getString(R.string.P5))

    }
}
