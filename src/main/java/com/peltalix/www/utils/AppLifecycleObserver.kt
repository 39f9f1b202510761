/*
 * Forwards a LifecycleOwner's onStart to the foreground callback and its onStop to the background
 * callback, once per event.
 */
package com.peltalix.www.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver (private val onAppBackgrounded: () -> Unit, private val onAppForegrounded: () -> Unit) :
    DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        onAppForegrounded()
    }

    override fun onStop(owner: LifecycleOwner) {
        onAppBackgrounded()
    }

}
