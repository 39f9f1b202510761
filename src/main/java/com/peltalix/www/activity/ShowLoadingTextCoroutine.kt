/*
 * Sets the splash screen's content text to the R.string.nb resource. It touches views, so invoke
 * it on the main thread.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import kotlinx.coroutines.CoroutineScope

internal class ShowLoadingTextCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.bindingView.contentText.text = activity.getString(R.string.nb)
    }
}
