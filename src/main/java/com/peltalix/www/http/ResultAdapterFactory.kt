/*
 * Retrofit converter factory that handles only parameterized HttpResult types, returning null so
 * Retrofit tries other factories for anything else. The body is read as a Gson JsonObject, missing
 * or null codes become 0, and data is parsed with the declared type argument.
 */
package com.peltalix.www.http

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.JsonHolder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * HttpResult 响应转换：读出 errorCode / retCode / message，data 按声明的类型解析；
 * 失败结果常带空的 data（null 或 ""），此时 data 为 null
 */
class ResultAdapterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type !is ParameterizedType || type.rawType != HttpResult::class.java) return null
        val dataType = type.actualTypeArguments[0]
        return Converter<ResponseBody, HttpResult<Any>> { body ->
            body.use {
                val json = JsonHolder.gson().fromJson(it.charStream(), JsonObject::class.java)
                HttpResult(
                    json.intOf("errorCode"),
                    json.intOf("retCode"),
                    json.get("message")?.takeUnless { m -> m.isJsonNull }?.asString,
                    parseData(json.get("data"), dataType)
                )
            }
        }
    }

    private fun JsonObject.intOf(name: String): Int =
        get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0

    private fun parseData(data: JsonElement?, dataType: Type): Any? {
        if (data == null || data.isJsonNull) return null
        // An empty string means no data unless the declared type is String itself. For example,
        // data "" for HttpResult<ExchangeBean> gives null, while for HttpResult<String> it stays
        // "".
        if (dataType != String::class.java && data is JsonPrimitive && data.isString && data.asString.isEmpty()) {
            return null
        }
        return JsonHolder.gson().fromJson(data, dataType)
    }
}
