/*
 * Chooses between the fingerprint login screen and the regular login screen, then starts that
 * screen from the given context. A null context starts nothing.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

fun OpenLoginScreen(context: Context?): suspend CoroutineScope.() -> Unit? =
{
    var bLoginFingerprint=true
    if (isFingerprintLogin)
    {
        val lines = UserSettings.loginCache
        // Only an empty, non-null cache turns fingerprint login off. A null cache still leads to
        // the fingerprint screen.
        if (lines != null && lines.size == 0) bLoginFingerprint=false  //没有指纹登录信息
    }
    else { bLoginFingerprint=false }
    if(bLoginFingerprint)
    {
        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
    }
    else
    {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
