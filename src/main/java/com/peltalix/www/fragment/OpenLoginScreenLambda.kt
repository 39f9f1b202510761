/*
 * Chooses and starts the login screen once a request ends, as a suspend function object that a
 * coroutine can run. Fingerprint login is chosen when that flag is on and the cached login list is
 * null or non-empty.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

// 请求结束 打开登录界面
class OpenLoginScreenLambda(private val context: Context?) : suspend (CoroutineScope) -> Unit? {
    /**
     * Returns null and starts nothing when context is null.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // 缓存列表为空时仍走指纹登录
        val isFingerprint = isFingerprintLogin && UserSettings.loginCache.let { it == null || it.size != 0 }
        return context?.startActivity(
            Intent(
                context,
                if (isFingerprint) FingerprintLoginActivity::class.java else LoginActivity::class.java
            )
        )
    }
}
