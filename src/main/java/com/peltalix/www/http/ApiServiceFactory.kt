/*
 * Builds Retrofit ApiService instances, each on its own OkHttp client, that differ in base URL,
 * interceptors, connect timeout and disk cache. Every public entry point first fills the shared
 * userAgent once from the platform and then calls a private builder. The private builders read
 * userAgent but never fill it, so they must run after such an entry point. Each client adds
 * UserAgentInterceptor before LogInterceptor, so the log shows the headers it sets. Each Retrofit
 * adds ResultAdapterFactory before Gson, so Retrofit asks it first.
 */
package com.peltalix.www.http

import android.content.Context
import android.webkit.WebSettings
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.peltalix.www.app.getBaseAppUrl
import com.peltalix.www.app.getBaseDataUrl
import com.peltalix.www.app.getBaseFileUrl
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.utils.FileTransfer
import com.peltalix.www.utils.JsonHolder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import http.ApiService
import http.CacheInterceptor
import kotlin.text.isBlank
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory {
    /**
     * Empty until the first public entry point reads it; every client built afterwards sends this
     * same value.
     */
    private var userAgent = ""
    /**
     * Holds the URL last chosen by createApiService or passed to setBaseUrl; buildService takes
     * its URL as a parameter, so changing this field leaves services already built untouched.
     */
    private var baseUrl = ""

    /**
     * Connect timeout for most clients here; createOkHttpClient turns it into 15 seconds.
     */
    const val defaultTimeoutMs = 15000L

    @JvmStatic
    fun init(){
    }

    /**
     * 简易获取 Service 实例
     * @param useCache 是否启用网络缓存
     * */
    fun getService(context: Context, useCache: Boolean = false): ApiService {
        // A platform agent that comes back blank leaves the field blank, so it is read again on
        // the next call.
        if (userAgent.isBlank()) {
            userAgent = readUserAgent(context)
        }
        // Both branches use the data base URL; the cached one adds the disk cache and
        // OfflineCacheInterceptor, the other adds BASIC HTTP logging.
        return if (useCache) createCachedService() else createLoggedServiceBeta()
    }

    private fun createNoCacheService(): ApiService {
        // Differs from the other builders in its 30000 ms connect timeout, no network interceptors
        // and the app base URL; responses go through the Base64 path of LogInterceptor.
        val client = OkHttpClient().newBuilder()
            .addInterceptor(UserAgentInterceptor(this.userAgent))
            .addInterceptor(LogInterceptor(false))
            .connectTimeout(30000L, TimeUnit.MILLISECONDS).build()
        val build = Retrofit.Builder().client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ResultAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonHolder.gson()))
            .baseUrl(getBaseAppUrl())
            .build()
        return build.create(ApiService::class.java)
    }

    /**
     * 根据类型选择服务器地址并创建 Service 实例
     * */
    @JvmStatic
    fun createApiService(context: Context, type: Int): ApiService {
        if (userAgent.isBlank()) {
            userAgent = readUserAgent(context)
        }
        // Type 1 picks ApiConfig.getBaseApiUrl(), any other value getBaseAppUrl(); the choice is
        // stored so getBaseUrl reports it.
        baseUrl = selectBaseUrl(type)
        return buildService(baseUrl, defaultTimeoutMs)
    }

    /**
     * 获取 Service 实例
     * */
    @JvmStatic
    fun getLoggedService(context: Context): ApiService {
        if (userAgent.isBlank()) {
            userAgent = readUserAgent(context)
        }
        return createLoggedService()
    }

    @JvmStatic
    fun getLoggedServiceAlt(context: Context): ApiService {
        if (userAgent.isBlank()) {
            userAgent = readUserAgent(context)
        }
        return createLoggedServiceAlt()
    }

    /**
     * 根据URL选择创建
     * */
    private fun buildService(baseUrl: String, timeoutMs: Long): ApiService {
        // The only builder that passes true to LogInterceptor, so its responses are decrypted
        // rather than Base64-decoded; EventListener.NONE gives no event callbacks.
        return OkHttpClient().newBuilder()
            .eventListenerFactory(EventListener.Factory { EventListener.NONE })
            .addInterceptor(UserAgentInterceptor(userAgent))
            .addInterceptor(LogInterceptor(true))
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .build()
            .let {
                // ResultAdapterFactory is asked first for each type, and Gson handles only the
                // types it declines.
                Retrofit.Builder().client(it)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ResultAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(JsonHolder.gson()))
                    .baseUrl(baseUrl)
                    .build()
            }.create(ApiService::class.java)
    }

    /**
     * 创建 HTTP 缓存
     * */
    private fun createCache(): Cache = Cache(File(FileTransfer.cacheDir, "data"), 10L * 1024 * 1024)

    private fun readUserAgent(context: Context): String {
        // getDefaultUserAgent can throw, for example where WebView is not available; the JVM's
        // http.agent property is the fallback.
        val defaultUserAgent = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        }
        val length = defaultUserAgent.length
        val sb = StringBuilder()
        for (i in 0 until length) {
            val c = defaultUserAgent[i]
            if (c.code > 0x1f && c.code < 0x7f) {
                sb.append(c)
            } else {
                val t = String.format("\\u%04x", c.code)
                sb.append(t)
            }
        }
        return sb.toString()
    }

    /**
     * 创建 OkHttp 客户端
     * */
    @JvmStatic
    fun createOkHttpClient(timeoutMs: Long): OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(0L, TimeUnit.MILLISECONDS)
            .connectTimeout(timeoutMs / 1000L, TimeUnit.SECONDS)
            .build()

    /**
     * 创建带日志打印的 Service 实例
     * */
    private fun createLoggedService(): ApiService {
        // Application interceptors run before the network ones, so HttpLoggingInterceptor logs the
        // request with the User-Agent and token already set.
        val client = OkHttpClient().newBuilder()
            .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .addInterceptor(UserAgentInterceptor(userAgent))
            .addInterceptor(LogInterceptor(false))
            .addNetworkInterceptor(CacheInterceptor(86400))
            .connectTimeout(defaultTimeoutMs, TimeUnit.MILLISECONDS)
            .build()
        val build = Retrofit.Builder().client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ResultAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonHolder.gson()))
            .baseUrl(getBaseAppUrl())
            .build()
        return build.create(ApiService::class.java)
    }

    /**
     * 创建带日志打印的 Service 实例
     * */
    private fun createLoggedServiceAlt(): ApiService {
        // Same chain as createLoggedService; only the base URL differs, here the file URL.
        val client = OkHttpClient().newBuilder()
            .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .addInterceptor(UserAgentInterceptor(userAgent))
            .addInterceptor(LogInterceptor(false))
            .addNetworkInterceptor(CacheInterceptor(86400))
            .connectTimeout(defaultTimeoutMs, TimeUnit.MILLISECONDS)
            .build()
        val build = Retrofit.Builder().client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ResultAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonHolder.gson()))
            .baseUrl(getBaseFileUrl())
            .build()
        return build.create(ApiService::class.java)
    }

    /**
     * 网络传输自带缓存
     * */
    private fun createCachedService(): ApiService {
        // LogInterceptor comes before OfflineCacheInterceptor and the cache, so responses served
        // from disk still pass through it and get decoded.
        val client = OkHttpClient().newBuilder()
            .addInterceptor(UserAgentInterceptor(userAgent))
            .addInterceptor(LogInterceptor(false))
            .addInterceptor(OfflineCacheInterceptor(true))
            .addNetworkInterceptor(CacheInterceptor(86400))
            .cache(createCache())
            .connectTimeout(defaultTimeoutMs, TimeUnit.MILLISECONDS)
            .build()
        val build = Retrofit.Builder().client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ResultAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonHolder.gson()))
            .baseUrl(getBaseDataUrl())
            .build()
        return build.create(ApiService::class.java)
    }

    /**
     * Same chain as createLoggedService but on the data URL; getService returns this when useCache
     * is false.
     */
    private fun createLoggedServiceBeta(): ApiService {
        val client = OkHttpClient().newBuilder()
            .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .addInterceptor(UserAgentInterceptor(userAgent))
            .addInterceptor(LogInterceptor(false))
            .addNetworkInterceptor(CacheInterceptor(86400))
            .connectTimeout(defaultTimeoutMs, TimeUnit.MILLISECONDS)
            .build()
        val build = Retrofit.Builder().client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ResultAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonHolder.gson()))
            .baseUrl(getBaseDataUrl())
            .build()
        return build.create(ApiService::class.java)
    }

    @JvmStatic
    fun setBaseUrl(baseUrl: String) {
        // Changes only the stored field, and the next createApiService call overwrites it.
        this.baseUrl = baseUrl
    }

    @JvmStatic
    fun getBaseUrl(): String = baseUrl

    /**
     * Any type other than 1, including 0 or negatives, falls to the app URL.
     */
    private fun selectBaseUrl(type: Int): String =
        if (type == 1) ApiConfig.getBaseApiUrl() else getBaseAppUrl()

    /**
     * createCache opens a new Cache on the same FileTransfer.cacheDir/data directory, limited to
     * 10 MiB (10,485,760 bytes), so evictAll removes what createCachedService clients stored
     * there.
     */
    fun clearCache(cacheName: String? = null) = createCache().evictAll()
}
