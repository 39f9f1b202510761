/*
 * Closes the progress dialog of the given ConditionOrderActivity when invoked as a suspend lambda;
 * the coroutine scope goes unused.
 */
package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

internal class DismissProgressTask(activity: ConditionOrderActivity) : suspend (CoroutineScope) -> Unit {
    private val activity: ConditionOrderActivity

    init {
        this.activity = activity
    }

    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
    }
}
