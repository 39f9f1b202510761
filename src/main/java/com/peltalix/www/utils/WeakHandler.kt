package com.peltalix.www.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * 不泄漏页面的 Handler：排队的消息只弱引用回调；回调由持有本对象的页面强引用，页面走后消息不再回调
 */
class WeakHandler(looper: Looper, callback: (Message) -> Boolean) {
    private val callback = callback
    private val handler = CallbackHandler(looper, WeakReference(callback))

    fun sendEmptyMessageDelayed(what: Int, delayMillis: Long): Boolean = handler.sendEmptyMessageDelayed(what, delayMillis)

    fun removeMessages(what: Int) = handler.removeMessages(what)

    private class CallbackHandler(looper: Looper, private val callback: WeakReference<(Message) -> Boolean>) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            callback.get()?.invoke(msg)
        }
    }
}
