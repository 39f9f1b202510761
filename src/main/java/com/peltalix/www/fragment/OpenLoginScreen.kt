/*
 * Suspend block that starts a login activity from the given context and returns null when that
 * context is null. The fingerprint screen opens when isFingerprintLogin is set and the login cache
 * is not an empty list.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class OpenLoginScreen(private val context: Context?) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            val loginCache = UserSettings.loginCache
            // A null cache also counts here; only an empty cache under the flag falls through to
            // LoginActivity.
            if (loginCache == null || loginCache.size != 0) {
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
