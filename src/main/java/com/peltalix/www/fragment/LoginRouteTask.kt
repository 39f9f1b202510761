/*
 * Suspend function object that opens a login screen: the fingerprint screen when fingerprint login
 * is on and the cached login is not empty, otherwise the regular one.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class LoginRouteTask(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (isFingerprintLogin) {
            // Only an empty login cache falls back to the regular login screen
            if (UserSettings.loginCache?.isEmpty() != true) {
                // A null login cache also takes this branch, and a null context returns null
                // without starting anything.
                return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
        }
        return context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
