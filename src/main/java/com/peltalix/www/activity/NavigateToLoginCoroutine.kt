/*
 * Coroutine block that opens the fingerprint login screen if fingerprint login is on and the login
 * cache is null or non-empty; otherwise it opens the normal login screen.
 */
package com.peltalix.www.activity

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import kotlinx.coroutines.CoroutineScope

class NavigateToLoginCoroutine(private val context: Context?) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            val loginCache = UserSettings.loginCache
            // Only a non-null, empty cache falls through to LoginActivity.
            if (null == loginCache || loginCache.size != 0) {
                // A null context starts nothing and returns null.
                return context?.run {
                    startActivity(Intent(context, FingerprintLoginActivity::class.java))
                }
            }
        }
        return context?.run {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
