package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

// Fingerprint login is used when enabled, unless the cached login list is known to be empty
fun LoginRedirect(context: Context?): suspend CoroutineScope.() -> Unit = {
	val useFingerprint = isFingerprintLogin && UserSettings.loginCache?.size != 0
	if (useFingerprint) context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
	else context?.startActivity(Intent(context, LoginActivity::class.java))
}
