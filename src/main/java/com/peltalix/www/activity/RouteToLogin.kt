/*
 * Suspend block that starts a login activity from a nullable context, preferring the fingerprint
 * screen when fingerprint login is enabled and the login cache is not empty.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.LoginCacheBean
import kotlinx.coroutines.CoroutineScope

class RouteToLogin(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    /**
     * Yields Unit when a screen is started and null when the context is null.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            val loginCache: List<LoginCacheBean>? = UserSettings.loginCache
            // A missing cache still leads to the fingerprint screen; only an empty one does not
            if (loginCache?.size != 0) {
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
