/*
 * Sends the user to a login screen. Fingerprint login is chosen when the fingerprint flag is set
 * and the cached login list is not empty; otherwise the plain login screen is used.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class ShowLoginOnExpiredAction(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val isFp = isFingerprintLogin
        val isFingerLogin =
            isFp && UserSettings.loginCache?.size != 0
        if (context != null) {
            context.startActivity(
                Intent(
                    context, if (isFingerLogin
                    ) FingerprintLoginActivity::class.java
                    else LoginActivity::class.java
                )
            )
            // Unit means an activity was started; the null below means no context was given and
            // nothing happened.
            return Unit
        }
        return null
    }
}
