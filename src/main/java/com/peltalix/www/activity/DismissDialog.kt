/*
 * Packages dismissing the activity's progress dialog as a suspend block that ignores its scope.
 */
package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

internal class DismissDialog(
    private val activity: ChangeStopProfitLossActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
    }
}
