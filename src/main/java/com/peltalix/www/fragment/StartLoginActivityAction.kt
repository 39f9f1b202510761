/*
 * Starts a login activity from the stored context when invoked, choosing between fingerprint and
 * regular login.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class StartLoginActivityAction : suspend (CoroutineScope) -> Unit? {

    private val context: Context?

    constructor(context: Context?) {
        this.context = context
    }

    override suspend fun invoke(scope: CoroutineScope): Unit? {

        // Fingerprint login is picked only when the flag is on and the login cache is null or
        // non-empty. An empty cache, or the flag off, falls back to LoginActivity.
        val activityClass = if (isFingerprintLogin) {
            val loginCacheList = UserSettings.loginCache
            if (loginCacheList == null || loginCacheList.size != 0) FingerprintLoginActivity::class.java else LoginActivity::class.java
        } else LoginActivity::class.java
        // Yields null without starting anything when context is null, otherwise Unit.
        return context?.startActivity(Intent(context, activityClass))

    }
}
