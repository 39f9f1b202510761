/*
 * Logs each request and response as one block and rewrites the response body for later readers.
 * The whole body is buffered and decoded, by OpenSslCipher.decrypt when encrypt is true or by
 * Base64JsonUtil.decodeBase64OrEmpty otherwise. The result is written back into the same source
 * buffer, so Retrofit's converters parse the decoded text. Bodies that PriceFormatter.isPrintable
 * rejects are left as they are and replaced in the log by a marker.
 */
package com.peltalix.www.http

import android.os.Build
import androidx.annotation.RequiresApi
import com.peltalix.www.utils.Base64JsonUtil
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.OpenSslCipher
import com.peltalix.www.utils.PriceFormatter
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 网络请求响应日志信息统一打印管理
 */
class LogInterceptor(
    /** 为 true 时响应体按密文解密，否则按 Base64 解码 */
    private val encrypt: Boolean
) : Interceptor {
    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The whole log is built in one string and emitted once at the end; nothing is logged when
        // the response has no body.
        val logBuilder = StringBuilder()
        val request = chain.request()
        val requestBody = request.body
        val hasRequestBody = requestBody != null
        logBuilder.append(" \n请求方式：==> ").append(request.method).append("\nurl：")
            .append(request.url)
        // 请求头
        val multimap = request.headers.toMultimap()
        logBuilder.append("\n请求头：")
        for ((key, values) in multimap) {
            for (it in values) {
                // token 不写入日志
                val shown = if (key.equals("token", ignoreCase = true)) "****" else it
                logBuilder.append("\n$key：$shown")
            }
        }
        logBuilder.append("\n请求参数: ")
        if (hasRequestBody) {
            try {
                val buffer = Buffer()
                // Writing into a separate Buffer leaves the request body intact for proceed to
                // send.
                requestBody!!.writeTo(buffer)
                var charset = StandardCharsets.UTF_8
                val contentType = requestBody.contentType()
                if (contentType != null) {
                    charset = contentType.charset(StandardCharsets.UTF_8)
                }
                val requestStr = buffer.clone().readString(charset)
                // Bodies judged not printable are never written into the log.
                if (PriceFormatter.isPrintable(contentType, false)) {
                    logBuilder.append(PriceFormatter.formatForLog(requestStr))
                } else {
                    logBuilder.append("####是上传文件,取消请求体打印####")
                }
            } catch (e: IOException) {
                // A failure here is only logged; the request is still sent.
                LogUtils.e("HttpLogInterceptor", e.message)
            }
        }
        //发送请求，得到响应值response
        val response = chain.proceed(request)
        val responseBody = response.body
        val hasResponseBody = responseBody != null
        logBuilder.append("\n收到响应: code ==> ").append(response.code).append("\nResponse: \n")
        if (hasResponseBody) {
            //调用获取body内部数据方法前，需要先获取原body
            val source = responseBody!!.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.

            //上面是body原始数据
            val contentType = responseBody.contentType()
            response.header("Encrypt-Response", "0")
            val printable = PriceFormatter.isPrintable(contentType, true)
            var bodyString = ""
            if (printable) {
                var charset = StandardCharsets.UTF_8
                //尝试获取编码
                if (contentType != null) {
                    charset = contentType.charset(StandardCharsets.UTF_8)
                }
                //clone吧body原始打印出来，不然格式化打印后读不到原始数据
                val buffer = source.buffer
                val responseStr = buffer.clone().readString(charset)
                // Only clients from buildService pass true here.
                if (encrypt) {
                    val decrypt = OpenSslCipher.decrypt(responseStr, "YOUR_PAYLOAD_KEY")
                    // Clearing and refilling the source's own buffer makes the returned Response
                    // carry the plaintext instead of the ciphertext.
                    buffer.clear()
                    //写入解码后的body
                    buffer.writeUtf8(decrypt)
                    bodyString =
                        PriceFormatter.wrap("收到响应明文：" + PriceFormatter.formatForLog(decrypt))
                }else {
                    val decodeBase64OrEmpty = Base64JsonUtil.decodeBase64OrEmpty(responseStr)
                    // Same rewrite on the Base64 path: later readers see the decoded string, not
                    // the encoded body.
                    buffer.clear()
                    buffer.writeUtf8(decodeBase64OrEmpty)
                    bodyString =
                        PriceFormatter.wrap(PriceFormatter.formatForLog(decodeBase64OrEmpty))
                }
            }
            // A body that is not printable stays in the buffer unchanged and reaches the caller as
            // received.
            if (printable) {
                logBuilder.append(bodyString)
            } else {
                logBuilder.append("####是下载文件,取消响应体打印####")
            }
            LogUtils.i("网络请求", logBuilder.toString())
        }
        return response
    }

}
