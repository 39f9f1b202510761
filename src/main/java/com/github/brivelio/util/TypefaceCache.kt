/*
 * Loads typefaces from app assets by path and keeps each loaded one in a process-wide map, so
 * later lookups for the same path skip the reload.
 */
package com.github.brivelio.util

import android.content.Context
import android.graphics.Typeface

import java.util.HashMap

object TypefaceCache {
    private val cache: HashMap<String, Typeface> = HashMap()

    @JvmStatic
    operator fun get(context: Context, pathFont: String): Typeface? {
        var typeface = cache[pathFont]
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.assets, pathFont)
            } catch (e: Exception) {
                // A failed load returns null and stores nothing, so the next call for that path
                // tries to load it again.
                return null
            }
            cache[pathFont] = typeface
        }
        return typeface
    }
}
