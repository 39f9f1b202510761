/*
 * Opens fingerprint login when isFingerprintLogin is set and loginCache is null or non-empty,
 * otherwise LoginActivity; an empty cache falls back to LoginActivity, and a null context starts
 * nothing.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings

/**
 * 启动登录
 */
 fun LaunchLoginLambda(context: Context?) {
    if (isFingerprintLogin && UserSettings.loginCache.let { it == null || !it.isEmpty() }) {
        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
    } else {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
