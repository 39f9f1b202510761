package com.peltalix.www.fragment

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import kotlinx.coroutines.CoroutineScope

// Opens the fingerprint login when it is enabled and login caches are not known to be empty, else the normal login.
class LoginRedirectCoroutine(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    /**
     * Returns null when the context is null, as no activity is started.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val aLogin = isFingerprintLogin
        // A null cache counts as non-empty (null != 0), so only a cache known to be empty falls
        // back to the normal login.
        return if (aLogin && UserSettings.loginCache?.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
