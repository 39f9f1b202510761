package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

/**
 * Closes the login screen's progress dialog; withContext on Dispatchers.Main is the expected way
 * to call it.
 */
internal class DismissProgressCoroutine(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
    }
}
