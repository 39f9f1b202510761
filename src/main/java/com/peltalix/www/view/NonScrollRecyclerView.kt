/*
 * Measures with an AT_MOST height of Int.MAX_VALUE shr 2, the largest value that fits a
 * MeasureSpec's size bits, so every item is laid out. Its own nested scrolling is turned off.
 */
package com.peltalix.www.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView laid out at the full height of its items, for lists inside a scrolling parent:
 * it does not scroll by itself, the parent does.
 */
class NonScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    init {
        isNestedScrollingEnabled = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
