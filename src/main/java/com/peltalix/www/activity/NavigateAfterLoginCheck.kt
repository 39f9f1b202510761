/*
 * Starts either the fingerprint login screen or the plain login screen from the given context.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class NavigateAfterLoginCheck(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If loginCache is null, the check becomes null != 0, which is true, so with the flag set
        // the fingerprint screen is still chosen.
        if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
