/*
 * Routes like RedirectAfterLogin but as a suspend function value, returning Unit when a screen
 * starts and null when the context is null.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

/**
 * 跳转到登录页面
 */
class RedirectAfterLoginAlt(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            // A null loginCache also passes here, since a null size is not equal to 0.
            if (UserSettings.loginCache?.size != 0) {
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }

        val loginIntent = Intent(context, LoginActivity::class.java)
        return context?.startActivity(loginIntent)
    }
}
