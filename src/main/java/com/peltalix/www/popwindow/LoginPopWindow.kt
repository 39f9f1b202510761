/*
 * Popup as wide as the parent and as tall as its content, showing the pop_login layout inflated
 * without a parent.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.peltalix.www.R
import razerdp.basepopup.BasePopupWindow

/**
 * 登录页账号栏下的下拉框；列表（R.id.rv）由登录页配上适配器
 */
class LoginPopWindow(context: Context) : BasePopupWindow(
    context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
) {
    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.pop_login, null))
    }
}
