/*
 * Lets Hawk store values as JSON through JsonHolder's Gson. A null value is written as an empty
 * string, and null or blank content reads back as null.
 */
package com.peltalix.www.utils

import com.orhanobut.hawk.Parser

import java.lang.reflect.Type

class GsonHawkParser : Parser {
    override fun toJson(value: Any?): String {
        return value?.let { JsonHolder.gson().toJson(it) } ?: ""
    }

    override fun <T : Any?> fromJson(content: String?, type: Type?): T? {
        if (content.isNullOrBlank()) return null
        return JsonHolder.gson().fromJson<T>(content, type)
    }


}
