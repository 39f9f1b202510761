/*
 * Closes the password-changed popup when confirmed, then starts the relogin flow through
 * ChangePasswordActivity.reloginFromActivity.
 */
package com.peltalix.www.activity

import androidx.core.util.Consumer
import com.peltalix.www.popwindow.DefaultPopWindow

/**
 * 改密成功弹窗的确定：关掉弹窗，退出登录后重新登录
 */
class PopWindowSetupListener(
    private val popWindow: DefaultPopWindow,
    private val activity: ChangePasswordActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        popWindow.dismiss()
        // The popup is dismissed first, so it is gone before the relogin flow begins.
        ChangePasswordActivity.reloginFromActivity(activity)
    }
}
