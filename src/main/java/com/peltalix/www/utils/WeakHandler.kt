package com.peltalix.www.utils

import android.os.Handler
import android.os.Looper

/**
 * 页面用的 Handler：消息交给 [callback] 处理；页面暂停/销毁时由调用方 removeMessages / removeCallbacksAndMessages
 */
class WeakHandler(looper: Looper, callback: Handler.Callback) : Handler(looper, callback)
