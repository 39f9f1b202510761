/*
 * Passes the R.string.lb text, read through QuoteFormatUtils.getStringOrEmpty, to the main
 * activity's progress dialog.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class ShowProgressTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.progressDialogText(QuoteFormatUtils.getStringOrEmpty(activity, R.string.lb))
    }
}
