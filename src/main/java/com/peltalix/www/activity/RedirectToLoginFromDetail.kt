/*
 * Starts FingerprintLoginActivity or LoginActivity from the given context, choosing the
 * fingerprint screen only when isFingerprintLogin is set and the login cache size is not 0; with a
 * null context nothing starts and invoke returns null.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class RedirectToLoginFromDetail(
    private val activity: Context?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val targetClass = if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
            FingerprintLoginActivity::class.java
        } else {
            LoginActivity::class.java
        }
        return activity?.startActivity(Intent(activity, targetClass))
    }
}
