/*
 * Starts a login screen from the given context, and returns null without starting anything when
 * the context is null.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class LoginRedirect(private val context: Context?) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null loginCache also passes this check, because null is not equal to 0.
        if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
            return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        }
        else
            return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
