/*
 * OkHttp interceptor: when built with forceCacheWhenOffline and the active network is not
 * connected, it resends the request with FORCE_CACHE. Otherwise the request passes through
 * unchanged.
 */
package com.peltalix.www.http

import android.content.Context
import android.net.ConnectivityManager
import com.peltalix.www.app.MyApplication
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 断网时只读缓存；没有缓存时 OkHttp 返回 504
 */
class OfflineCacheInterceptor(private val forceCacheWhenOffline: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (forceCacheWhenOffline && !isOnline()) {
            return chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
        }
        return chain.proceed(request)
    }

    @Suppress("DEPRECATION")
    private fun isOnline(): Boolean {
        val cm = MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network at all also counts as offline.
        return cm.activeNetworkInfo?.isConnected == true
    }
}
