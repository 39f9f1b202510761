package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin

fun MainActivity.openLoginScreen(context: Context?) {
    // A null context opens nothing.
    context?.let {
        // only a present but empty login cache falls back to the password login
        if (!isFingerprintLogin || UserSettings.loginCache?.isEmpty() == true)
            it.startActivity(Intent(it, LoginActivity::class.java))
        else
            it.startActivity(Intent(it, FingerprintLoginActivity::class.java))
    }
}
