/*
 * Opens the fingerprint login screen when fingerprint login is on and the login cache is not
 * empty, and otherwise opens the normal login screen.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin

suspend fun fingerprintLoginRedirect(
    activityContext: Context?
) {
    val context = activityContext
    // A null loginCache also takes the fingerprint branch, because null != 0 is true.
    if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
    } else {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
