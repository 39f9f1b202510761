/*
 * Picks the login screen to open: when isFingerprintLogin is set and the cached login data is null
 * or non-empty, it starts FingerprintLoginActivity; otherwise it starts LoginActivity. A null
 * context starts nothing and returns null.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class LoginRedirectTask(
    private val context: Context?,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {

        if (isFingerprintLogin) {
            //如果是指纹登录
            val loginCache = UserSettings.loginCache //获取指纹登录缓存数据
            if (loginCache == null || loginCache.size != 0) {
                //跳转到指纹登录页面
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }
        //跳转用户名密码登录
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
