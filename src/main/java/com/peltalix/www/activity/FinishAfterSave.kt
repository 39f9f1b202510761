/*
 * Suspend block that hides the progress dialog, shows a string-resource message, then finishes the
 * activity.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

internal class FinishAfterSave(
    private val activity: ChangeStopProfitLossActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
        // The text is read from the activity's resources before the activity closes.
        QuoteFormatUtils.showMessage(activity.getString(R.string.w8))
        activity.finish()
    }
}
