/*
 * Finds the latest toast's text by searching the toast's own view depth-first for the first
 * TextView, and falls back to the toast's plain text when that view holds none.
 */
package com.peltalix.www

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** the text of the toast shown last (the app's toasts carry their own view) */
fun toast(): String? {
    fun text(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
        else -> null
    }
    return text(ShadowToast.getLatestToast()?.view) ?: ShadowToast.getTextOfLatestToast()
}
