package com.peltalix.www.app

import android.app.Application
import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.utils.GsonHawkParser
import skin.support.SkinCompatManager

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Every setting and cache in the app is read through Hawk, so it is ready before any screen.
        Hawk.init(this).setParser(GsonHawkParser()).build()
        // The app always runs in the light ("white") built-in skin; loading it here makes the first
        // screen inflate with it too.
        SkinCompatManager.getInstance().loadSkin("white", 1)
    }

    companion object {
        lateinit var instance: MyApplication
            private set

        @JvmStatic
        fun getContext(): Context = instance
    }
}
