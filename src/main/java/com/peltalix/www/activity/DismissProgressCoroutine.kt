/*
 * Suspending function object that, when invoked with any scope, closes the held activity's
 * progress dialog.
 */
package com.peltalix.www.activity

import com.peltalix.www.base.BaseActivity
import kotlinx.coroutines.CoroutineScope

internal class DismissProgressCoroutine internal constructor(
    private val activity: BaseActivity<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
    }
}
