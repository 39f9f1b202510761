/*
 * Starts a login screen from the given context. It picks fingerprint login when that setting is on
 * and the login cache is not empty, and the normal login activity otherwise. It returns null when
 * the context is null.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import kotlinx.coroutines.CoroutineScope

class StartLoginActivity(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {

        if (isFingerprintLogin) {
            val users = UserSettings.loginCache
            // A null login cache gives null here, which is not 0, so fingerprint login is started
            // in that case too.
            if (users?.size != 0) {
                return context?.let { context ->
                    context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                }
            }
        }

        return context?.let { context ->
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
