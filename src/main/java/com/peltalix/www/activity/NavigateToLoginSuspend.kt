/*
 * Suspend block that starts one of two login activities from the given context; when the context
 * is null it starts nothing and returns null.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent

import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class NavigateToLoginSuspend(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Fingerprint login unless the login cache is known to be empty
        if (isFingerprintLogin && UserSettings.loginCache?.isNotEmpty() != false) {
            return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        }
        // Reached when fingerprint login is off or the login cache is empty.
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
