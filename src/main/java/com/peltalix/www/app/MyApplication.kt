package com.peltalix.www.app

import android.app.Application
import android.content.Context

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: MyApplication
            private set

        @JvmStatic
        fun getContext(): Context = instance
    }
}
