/*
 * Opens a login screen from the given context when invoked as a suspend lambda, choosing
 * fingerprint or plain login from the isFingerprintLogin flag and the logins cached in
 * UserSettings.
 */
package com.peltalix.www.activity

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent

import com.peltalix.www.app.UserSettings
import com.peltalix.www.bean.LoginCacheBean

import kotlinx.coroutines.CoroutineScope

class NavigateToLoginTask(context: Context?) : suspend (CoroutineScope) -> Unit? {
    private val context: Context?

    init {
        this.context = context
    }

    /**
     * A null context starts nothing and yields null.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val canFingerprint: Boolean = isFingerprintLogin
        if (canFingerprint) {
            val loginCache: List<LoginCacheBean>? = UserSettings.loginCache
            // With the flag set, a non-empty cached list leads to FingerprintLoginActivity, while
            // an empty one falls through to LoginActivity.
            if (loginCache == null || loginCache.size != 0) {
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }

        //登录
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
