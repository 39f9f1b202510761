/*
 * Suspend callable that opens the fingerprint login screen when fingerprint login is on and the
 * login cache is not empty, and the regular login screen otherwise.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

internal class LoginRouteCheck(private val context: Context?) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null cache gives a null size, which is not 0, so it still picks the fingerprint
        // screen.
        return if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
            // A null context skips the launch and the call returns null.
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
