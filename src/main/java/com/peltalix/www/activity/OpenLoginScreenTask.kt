/*
 * Opens the fingerprint login screen when fingerprint login is on and the login cache is not
 * empty, otherwise the normal login screen.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class OpenLoginScreenTask(private val context: Context?) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null cache also passes, since its size is then null, not 0.
        if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
            return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
