/*
 * Tracks connectivity. initialize records the current state in Hawk under networkStatus and
 * registers one platform NetworkCallback. On each change the callback writes the new status to
 * Hawk before posting a NetWorkStatusEvent, so subscribers that read Hawk see the value they are
 * told about.
 */
package com.peltalix.www.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.MyApplication
import com.peltalix.www.event.NetWorkStatusEvent
import org.greenrobot.eventbus.EventBus

/**
 * 启动时的准备：监听网络，把状态写入 Hawk "networkStatus"（1 有网，-1 断网）并发出 NetWorkStatusEvent
 */
object AppInitializer {
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private val connectivityManager: ConnectivityManager
        get() = MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** 可重复调用：网络监听只注册一次 */
    fun initialize() {
        Hawk.put("networkStatus", if (isNetworkConnected()) 1 else -1)
        // The status is refreshed on every call, but the callback is registered only on the first
        // call.
        if (networkCallback != null) return
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = post(1)

            override fun onLost(network: Network) {
                // Losing one network while another is still active posts nothing; -1 goes out only
                // when no active network remains.
                if (!isNetworkConnected()) post(-1)
            }
        }.also {
            val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            connectivityManager.registerNetworkCallback(request, it)
        }
    }

    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    private fun post(status: Int) {
        Hawk.put("networkStatus", status)
        EventBus.getDefault().post(NetWorkStatusEvent(status))
    }
}
