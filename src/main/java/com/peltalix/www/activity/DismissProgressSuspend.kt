/*
 * Suspend block that, when invoked in a coroutine scope, only hides the activity's progress
 * dialog.
 */
package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

internal class DismissProgressSuspend(
    private val activity: ConditionTriggeredOrderActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
    }
}
