/*
 * Rewrites each response so OkHttp's cache may store it for maxAgeSeconds.
 */
package http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络拦截器：给响应加上 max-age，让 OkHttp 缓存保存它
 */
class CacheInterceptor(private val maxAgeSeconds: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$maxAgeSeconds")
            .build()
    }
}
