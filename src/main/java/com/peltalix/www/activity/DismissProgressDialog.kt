/*
 * Wraps MessageCenterActivity.dismissProgressDialog in a suspend lambda, so withContext or launch
 * can run it as a block.
 */
package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

internal class DismissProgressDialog(private val activity: MessageCenterActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
    }
}
