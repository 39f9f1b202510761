/*
 * Starts FingerprintLoginActivity when isFingerprintLogin is set and the login cache size is not
 * 0, which a null cache also passes. Otherwise it starts LoginActivity. A null context starts
 * nothing and returns null.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class NavigateToLoginFromGuardCoroutine(private val context: Context?) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
