/*
 * Measures the list from its children, but it replaces the parent's height spec with AT_MOST
 * 200dp. At density 3, a 900px list is cut to 600px and the rest scrolls.
 */
package com.peltalix.www.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 竖向列表，高度随内容但最多 200dp，超出的部分滚动
 */
class IPOMaxHeightLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    private val maxHeight = (200 * context.resources.displayMetrics.density).toInt()

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
}
