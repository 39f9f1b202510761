/*
 * Opens the fingerprint login screen when fingerprint login is on and the login cache is not
 * empty, otherwise the plain login screen; a null context starts nothing.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin

/**
 * 跳转到登录页面
 */
internal fun RedirectAfterLogin(context: Context?) {
    if (isFingerprintLogin) {
        // A null loginCache gives a null size, which is not 0, so it also goes to the fingerprint
        // screen.
        if (UserSettings.loginCache?.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            return
        }
    }

    val loginIntent = Intent(context, LoginActivity::class.java)
    context?.startActivity(loginIntent)
}
