package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the fingerprint login when it is enabled and cached logins exist, otherwise the normal login.
 */
class NavigateToLoginAction(private val context: Context?) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin &&
            (UserSettings.loginCache?.size ?: 1) != 0
        ) {
            // Returns null and starts nothing when context is null.
            return context?.let { it.startActivity(Intent(it, FingerprintLoginActivity::class.java)) }
        }
        return context?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
    }
}
