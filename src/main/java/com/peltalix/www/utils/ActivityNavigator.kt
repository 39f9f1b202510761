/*
 * Keeps registered activities in a copy-on-write list; navigate walks it and finishes each
 * activity not already finishing.
 */
package com.peltalix.www.utils

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 打开着的页面（BaseActivity 创建时登记、销毁时注销）
 */
object ActivityNavigator {
    private val activities = CopyOnWriteArrayList<Activity>()

    fun register(activity: Activity) {
        activities.add(activity)
    }

    fun unregister(activity: Activity) {
        activities.remove(activity)
    }

    /** 离开应用：关掉所有打开着的页面 */
    fun navigate() {
        activities.forEach { if (!it.isFinishing) it.finish() }
    }
}
