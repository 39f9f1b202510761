package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

// Fingerprint login is used unless it is off or the login cache is known to be empty
fun LoginRedirectAction2(context: Context?): suspend CoroutineScope.() -> Unit = {
    if (isFingerprintLogin) {
        // A null cache makes this check true, so fingerprint login is chosen when the cache is
        // missing.
        if (UserSettings.loginCache?.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    } else {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
