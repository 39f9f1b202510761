/*
 * Makes the same screen choice as RedirectToLoginFromDetail as a plain suspend function: an empty
 * login cache of size 0 falls back to LoginActivity, and a null context starts nothing.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin

internal suspend fun redirectToLoginOrFingerprint(activity: Context?) {
    val targetClass = if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
        FingerprintLoginActivity::class.java
    } else {
        LoginActivity::class.java
    }
    activity?.startActivity(Intent(activity, targetClass))
}
