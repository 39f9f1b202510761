/*
 * Opens a login screen from a coroutine: invoke picks FingerprintLoginActivity or LoginActivity
 * from the fingerprint-login flag and the cached login list.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.LoginCacheBean
import kotlinx.coroutines.CoroutineScope

/**
 * 导航到登录界面（可能是指纹登录页或账号密码登录页）
 */
class NavigateToLogin(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            val loginCache: List<LoginCacheBean>? = UserSettings.loginCache
            // A null or non-empty cache leads to the fingerprint screen; an empty list, or the
            // flag being off, falls through to LoginActivity. A null context starts nothing and
            // returns null.
            if (loginCache == null || loginCache.size != 0) {
                return context?.startActivity(
                    Intent(
                        context,
                        FingerprintLoginActivity::class.java
                    )
                )
            }
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
