/*
 * A suspend function object that opens a login screen. It opens fingerprint login when that
 * setting is on and the login cache is not empty, and the normal login screen otherwise.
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
 * 触发登录流程。
 * 根据指纹登录设置，选择跳转至指纹登录或普通登录页面。
 */
class StartLoginCoroutine(private val context: Context?) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            val localLoginInfoList: List<LoginCacheBean>? = UserSettings.loginCache
            // A null cache also passes, since null?.size is null rather than 0; only an empty list
            // falls through.
            if (localLoginInfoList?.size != 0) {
                return context?.startActivity(
                    Intent(
                        context,
                        FingerprintLoginActivity::class.java
                    )
                )
            }
        }

        // With a null context nothing starts and null is returned.
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
