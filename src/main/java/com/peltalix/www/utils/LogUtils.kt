/*
 * Forwards each level to the xlog Log, replacing a null message with the text "null" so the logger
 * never receives null.
 */
package com.peltalix.www.utils

import com.tencent.mars.xlog.Log

/**
 * 日志统一入口：每个级别一个方法
 */
object LogUtils {
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    fun w(tag: String, msg: String?) {
        Log.w(tag, msg ?: "null")
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
