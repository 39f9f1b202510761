package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

/**
 * Only closes the progress dialog; the activity stays open.
 */
internal class DismissProgressCoroutine internal constructor(
    private val activity: AuthEditActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
    }
}
