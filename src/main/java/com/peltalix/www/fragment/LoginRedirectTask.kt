/*
 * Opens a login screen from the given context. It uses the fingerprint login activity when
 * fingerprint login is enabled and the cached login data is missing or non-empty. Otherwise it
 * uses the standard login activity.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class LoginRedirectTask(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isFingerprintLogin) {
            val cache = UserSettings.loginCache
            // A non-null but empty login cache falls through to the standard login screen.
            if (cache == null || cache.size != 0) {
                context?.startActivity(
                    Intent(
                        context,
                        FingerprintLoginActivity::class.java
                    )
                )
                return
            }
        }
        // With a null context, neither branch starts anything.
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
