package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class LoginRedirect(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    /**
     * Returns null when the context is null, so no screen is started.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            val list = UserSettings.loginCache
            // A null cache also leads to fingerprint login; only an empty non-null list falls
            // through to the password screen.
            if (list == null || list.isNotEmpty()) {
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
