/*
 * Sends the user to a login screen picked by the global fingerprint-login flag and the cached
 * login list in UserSettings; no screen starts when the context is null.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.LoginCacheBean

/**
 * 协程类：导航到登录页面
 */
class NavigateToLogin(private val context: Context?) {
    suspend operator fun invoke() {
        val isFingerprintLogin = com.peltalix.www.app.isFingerprintLogin
        
        if (isFingerprintLogin) {
            val loginCache: List<LoginCacheBean>? = UserSettings.loginCache
            // Fingerprint login opens when the cache is null or holds any entry, while an empty
            // list falls back to LoginActivity.
            if (loginCache == null || loginCache.size != 0) {
                context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            } else {
                context?.startActivity(Intent(context, LoginActivity::class.java))
            }
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
