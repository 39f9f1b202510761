/*
 * Decodes standard Base64 as UTF-8 text and can then parse that text as JSON with Gson.
 * decodeBase64 is the shared first step. The wrappers differ only in how they fail: an empty
 * string plus a log entry, a thrown RuntimeException, or Result.failure.
 */
package com.peltalix.www.utils

import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.util.Base64

object Base64JsonUtil {

    /**
     * Used only by decodeBase64List: dates as "yyyy-MM-dd HH:mm:ss", characters such as < left
     * unescaped, nulls written out, lenient parsing; decodeBase64Object uses JsonHolder's Gson
     * instead.
     */
    val chineseGson:Gson by lazy {
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .disableHtmlEscaping()
            .serializeNulls()
            .setLenient()
            .create()
    }
     /**
     * Base64解码为JSON字符串
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun decodeBase64(base64String: String): String {
        // java.util.Base64's basic decoder throws IllegalArgumentException on characters outside
        // the standard alphabet; trim strips whitespace around the decoded text.
        return String(Base64.getDecoder().decode(base64String),Charsets.UTF_8).trim()
    }


    /**
     * 校验字符串是否为有效的Base64
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun isValidBase64(base64String: String): Boolean {
        return try {
            // The decoded bytes are thrown away; any exception means the input is reported
            // invalid.
            Base64.getDecoder().decode(base64String)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 解码Base64并返回空字符串（如果失败）
     */
    fun decodeBase64OrEmpty(base64String: String): String {
        return try {
            // Because a failure returns "", callers cannot tell it apart from input that decodes
            // to whitespace only.
            decodeBase64(base64String)
        }catch (e:Exception){
            Log.e("JSON","Base64解析失败",e)
            ""
        }
    }



    inline fun <reified T> decodeBase64List(base64String: String): List<T> {
        return try {

            val jsonString = decodeBase64(base64String)

            // The reified T builds List<T> at runtime, e.g. T = QuoteBean gives List<QuoteBean>.
            val type = TypeToken.getParameterized(List::class.java, T::class.java).type
            chineseGson.fromJson<List<T>>(jsonString, type)

        } catch (e: Exception) {
            // Both Base64 and JSON errors end here as one RuntimeException with the original as
            // its cause.
            throw RuntimeException("Base64 JSON数组解析失败", e)
        }
    }

    fun <T> decodeBase64Object(base64String: String, clazz: Class<T>): Result<T> {
        // Never throws; decode and parse errors both come back as Result.failure.
        return try {
            val jsonString = decodeBase64(base64String)
            val result = JsonHolder.gson().fromJson(jsonString, clazz)
            Result.success(result)
        }catch (e:Exception){
            Result.failure(e)
        }
    }
}
