/*
 * Stores the service-list base address in Hawk under baseApiUrl; reading before any set returns a
 * built-in default.
 */
package com.peltalix.www.utils

import com.orhanobut.hawk.Hawk

private const val BASE_API_URL_KEY = "baseApiUrl"

/**
 * 服务列表（type 1）接口地址，存于设置中
 */
object ApiConfig {
    fun setBaseApiUrl(url: String) {
        Hawk.put(BASE_API_URL_KEY, url)
    }

    fun getBaseApiUrl(): String {
        return Hawk.get(BASE_API_URL_KEY, "http://203.0.113.10:8000/")
    }
}
