package com.peltalix.www.app

import android.app.Application
import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.utils.GsonHawkParser

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Every setting and cache in the app is read through Hawk, so it is ready before any screen.
        Hawk.init(this).setParser(GsonHawkParser()).build()
    }

    companion object {
        lateinit var instance: MyApplication
            private set

        @JvmStatic
        fun getContext(): Context = instance
    }
}
