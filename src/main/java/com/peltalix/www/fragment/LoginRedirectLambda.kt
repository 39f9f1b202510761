/*
 * Coroutine block that opens a login screen chosen by settings. With fingerprint login off, or
 * with a login cache that is present but empty, it starts LoginActivity. Otherwise it starts
 * FingerprintLoginActivity.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.LoginCacheBean
import kotlinx.coroutines.CoroutineScope

class LoginRedirectLambda(private val context: Context?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isFingerprintLogin) {
            val list: List<LoginCacheBean>? = UserSettings.loginCache
            // A null cache is not treated as empty here, so it leads to the fingerprint screen.
            if (list != null && list.size == 0) {
                // Each branch starts nothing when context is null.
                context?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
            } else {
                context?.let { it.startActivity(Intent(it, FingerprintLoginActivity::class.java)) }
            }
        } else {
            context?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
        }
    }
}
