/*
 * Throws IllegalStateException with errMsg unless the caller is running on the Android main
 * looper's thread.
 */
package com.github.brivelio.util

import android.os.Looper

fun checkMainThread(errMsg:String = "Cannot invoke this method on a background thread"){
    if(Thread.currentThread() != Looper.getMainLooper().thread){
        throw IllegalStateException(errMsg)
    }
}
