package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that opens the fingerprint login screen when enabled and cached logins exist,
 * otherwise the normal login screen; does nothing if context is null.
 */
class LoginRedirect(private val context: Context?) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null cache gives a null size, which is not 0, so fingerprint login is still chosen.
        // The two login screens come with the login issue; until then they are named by class
        // name so the start builds without them (back to FingerprintLoginActivity::class.java and
        // LoginActivity::class.java once they are in the build).
        if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
            return context?.startActivity(Intent().setClassName(context, "com.peltalix.www.activity.FingerprintLoginActivity"))
        }
        else
            return context?.startActivity(Intent().setClassName(context, "com.peltalix.www.activity.LoginActivity"))
    }
}
