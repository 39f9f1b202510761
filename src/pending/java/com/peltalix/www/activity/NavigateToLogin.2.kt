package com.peltalix.www.activity

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings

suspend fun navigateToLogin(context: Context?): Unit? {
    if (isFingerprintLogin) {
        val loginCacheList = UserSettings.loginCache
        // A null cache list also passes this check, so only an empty list falls through to the
        // password login.
        if (loginCacheList?.size != 0) {
            return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        }
    }
    return context?.startActivity(Intent(context, LoginActivity::class.java))
}
