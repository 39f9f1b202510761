/*
 * Sets vertical centring, 14dp vertical and 28dp horizontal padding and clickability in init,
 * after the TextView constructor has applied XML attributes, so these values replace any padding
 * or gravity set in XML.
 */
package com.peltalix.www.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** An entry of the right-hand drawer menu: one line of text, padded, tappable. */
class DrawerRightTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        val p = (14 * resources.displayMetrics.density).toInt()
        setPadding(p * 2, p, p * 2, p)
        isClickable = true
    }
}
