/*
 * Creates one Gson lazily on first use and hands back that same instance on every later call.
 */
package com.peltalix.www.utils

import com.google.gson.Gson

/**
 * 全局共用的 Gson 实例
 */
object JsonHolder {
    private val instance: Gson by lazy { Gson() }

    fun gson(): Gson = instance
}
