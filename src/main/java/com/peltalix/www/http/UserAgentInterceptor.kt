/*
 * Adds the token header only when UserSettings.userToken is non-blank, always sets safetyType to
 * 1, and sends the given user agent on every request.
 */
package com.peltalix.www.http

import com.peltalix.www.app.UserSettings
import java.io.IOException
import kotlin.text.isBlank
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 用户 Agent 网络拦截器，同时附带 token 请求头
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        UserSettings.userToken.takeUnless { it.isBlank() }?.let {
            builder.header("token", it)
        }
        builder.header("safetyType", "1")
        // Removing and then adding leaves exactly one User-Agent, replacing any value the caller
        // set.
        builder.removeHeader("User-Agent")
        builder.addHeader("User-Agent", userAgent)
        return chain.proceed(builder.build())
    }
}
