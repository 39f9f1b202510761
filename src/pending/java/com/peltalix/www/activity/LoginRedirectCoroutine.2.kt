package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

/**
 * Start block that opens the fingerprint login when it is enabled, and the password login
 * otherwise.
 */
class LoginRedirectCoroutine(private val context: Context?) : suspend CoroutineScope.() -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // 判断是否开启查可用性
        if (isFingerprintLogin) {
            val loginCache = UserSettings.loginCache
            // A null cache counts like a non-empty one; only an empty cache falls through to the
            // password login.
            if (loginCache == null || loginCache.isNotEmpty()) {
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
