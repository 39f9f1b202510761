/*
 * Suspending function object that closes the AuthEditActivity's progress dialog and then finishes
 * that activity, ignoring the scope.
 */
package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

internal class FinishAfterDismissCoroutine internal constructor(
    private val activity: AuthEditActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
        activity.finish()
    }
}
