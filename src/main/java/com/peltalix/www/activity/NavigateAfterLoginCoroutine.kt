/*
 * Picks which screen opens next: the fingerprint login screen when fingerprint login is on and the
 * login cache is non-empty, otherwise the regular login screen.
 */
package com.peltalix.www.activity

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.bean.LoginCacheBean
import kotlinx.coroutines.CoroutineScope

class NavigateAfterLoginCoroutine(private val context: Context?) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            val cache: List<LoginCacheBean>? = UserSettings.loginCache
            if (cache?.size != 0) {
                // Both starts use a safe call on the context, so a null context starts nothing and
                // the block returns null.
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
