/*
 * A suspend-lambda wrapper whose invocation calls dismissProgressDialog on the given activity and
 * ignores the scope.
 */
package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

internal class DismissProgressDialogFallback(
    private val activity: MessageCenterActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
    }
}
