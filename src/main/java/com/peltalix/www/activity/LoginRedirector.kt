/*
 * Suspend block that opens the fingerprint login screen or the plain login screen. It returns null
 * when context is null.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class LoginRedirector(private val context: Context?) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            val accountList = UserSettings.loginCache
            // Only an empty login cache falls through to LoginActivity; a null or non-empty cache
            // opens FingerprintLoginActivity.
            if (accountList == null || accountList.isNotEmpty()) {
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
