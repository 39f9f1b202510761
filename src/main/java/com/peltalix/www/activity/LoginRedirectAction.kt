package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin

// Fingerprint login is used unless it is off or the login cache is known to be empty
suspend fun LoginRedirectAction(context: Context?) {
    // Every path ends at a login screen; nothing starts when the context is null.
    if (isFingerprintLogin) {
        // A null cache counts as non-empty here, so a missing cache still leads to fingerprint
        // login.
        if (UserSettings.loginCache?.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    } else {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
