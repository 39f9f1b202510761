package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import kotlinx.coroutines.CoroutineScope

class LoginRedirectCoroutine(
    private val context: Context?,
){
    /**
     * Returns null when context is null; otherwise returns Unit after the activity starts.
     */
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
            if (isFingerprintLogin) {
                val userList = UserSettings.loginCache
                // Only an empty list sends a fingerprint user to the password login.
                if (userList?.size != 0){//用户列表为null,或用户列表不为空，则进入指纹登录
                    return context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                }else{
                    return context?.startActivity(Intent(context, LoginActivity::class.java))
                }
            } else {
                return context?.startActivity(Intent(context, LoginActivity::class.java))
            }
    }
}
