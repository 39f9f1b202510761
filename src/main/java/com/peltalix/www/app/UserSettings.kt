package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.UserBean

private const val USER_KEY = "user"

/**
 * 登录用户会话
 */
object UserSettings {
    var user: UserBean?
        get() = Hawk.get(USER_KEY, null)
        set(value) {
            Hawk.put(USER_KEY, value)
        }

    /** 未登录时为空串 */
    val userToken: String
        get() = user?.token ?: ""
}
