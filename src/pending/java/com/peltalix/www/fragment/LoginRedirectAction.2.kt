package com.peltalix.www.fragment

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings

/**
 * A null context makes execute do nothing.
 */
class LoginRedirectAction(private val context: Context?) {

    fun execute() {
        if (isFingerprintLogin) {
            val array = UserSettings.loginCache
            // A null cache also leads to fingerprint login; only an empty cache falls through to
            // the password login.
            if (array == null || array.size != 0) {
                context?.let {
                    it.startActivity(Intent(it, FingerprintLoginActivity::class.java))
                }
                return
            }
        }
        context?.let {
            it.startActivity(Intent(it, LoginActivity::class.java))
        }
    }
}
