/*
 * Builds a coroutine block that picks one of two login screens and starts it from the given
 * context. The fingerprint screen is chosen only when isFingerprintLogin is set and the login
 * cache is either null or non-empty.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that opens the fingerprint login screen or the regular login screen.
 */
fun StartLoginActivityCoroutine(context: Context?): suspend CoroutineScope.() -> Unit? = {
    if (isFingerprintLogin &&
        UserSettings.loginCache.let { it == null || it.size != 0 }
    ) {
        // A null context means no screen is started on either branch.
        context?.startActivity(
            Intent(
                context,
                FingerprintLoginActivity::class.java
            )
        )
    } else {
        // A non-null but empty login cache falls through to here even when fingerprint login is
        // enabled.
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
