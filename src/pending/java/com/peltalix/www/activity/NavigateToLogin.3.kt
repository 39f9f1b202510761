package com.peltalix.www.activity

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import kotlinx.coroutines.CoroutineScope

class NavigateToLogin(private val context: Context?) : suspend CoroutineScope.() -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            val loginCache = UserSettings.loginCache
            // The fingerprint screen is used only if fingerprint login is on and the cache is null
            // or non-empty; an empty cache falls through to the password login.
            if (loginCache == null || loginCache.size != 0) {
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }
        // Returns null without navigating when context is null.
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
