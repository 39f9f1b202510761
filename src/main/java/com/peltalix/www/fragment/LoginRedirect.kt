/*
 * Starts a login screen from a suspend function that takes a CoroutineScope:
 * FingerprintLoginActivity when isFingerprintLogin holds and UserSettings.loginCache does not
 * report a size of zero, otherwise LoginActivity.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

/**
 * 自动根据情况选择登录
 */
class LoginRedirect(private val context: Context?) : suspend (CoroutineScope) -> Unit? {
    /**
     * The scope argument is unused, and the result is null only when context is null, because then
     * the safe call skips startActivity.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            val array = UserSettings.loginCache
            if (array?.size != 0) { //检测到开启指纹登录
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
