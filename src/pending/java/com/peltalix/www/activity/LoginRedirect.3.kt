package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class LoginRedirect(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // With fingerprint login on, any loginCache that is null or non-empty opens
        // FingerprintLoginActivity; only an empty one falls through.
        if (isFingerprintLogin) {
            val loginCache = UserSettings.loginCache
            if (loginCache?.size != 0) return context?.let { it.startActivity(Intent(it, FingerprintLoginActivity::class.java)) }
        }
        // A null context starts nothing and returns null.
        return context?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
    }
}
