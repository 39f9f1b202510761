/*
 * Coroutine body that opens a login screen and returns the startActivity result, or null when
 * context is null.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

/**
 * # 登录重定向
 */
class LoginRedirectCoroutine(private val context: Context?) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Fingerprint login needs the flag set and a cache size other than 0; a null cache also
        // passes, since null != 0.
        return if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
            context?.startActivity(
                Intent(
                    context, FingerprintLoginActivity::class.java
                )
            )
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
