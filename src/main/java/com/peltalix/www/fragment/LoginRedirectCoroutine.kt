/*
 * Opens a login screen from a suspend block. The fingerprint login screen opens when fingerprint
 * login is on and the login cache is not empty; the regular login screen opens otherwise.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class LoginRedirectCoroutine(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null loginCache gives a null size, which is not equal to 0, so a null cache also leads
        // to the fingerprint screen.
        if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
            // With a null context no activity starts and the block returns null.
            return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
