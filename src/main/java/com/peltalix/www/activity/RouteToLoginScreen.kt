/*
 * Opens FingerprintLoginActivity when isFingerprintLogin is true and UserSettings.loginCache size
 * is not 0, otherwise LoginActivity; with a null context it starts nothing and returns null.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

/**
 * 跳转登录页面
 */
class RouteToLoginScreen(private val context: Context?) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? =
        if (isFingerprintLogin && UserSettings.loginCache?.size != 0) context?.startActivity(Intent(context, FingerprintLoginActivity::class.java)) else context?.startActivity(Intent(context, LoginActivity::class.java))
}
