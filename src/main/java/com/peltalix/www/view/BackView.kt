/*
 * Draws a back chevron in a view that defaults to 44dp square. When tapped, it calls onBackPressed
 * on the Activity found by unwrapping its context.
 */
package com.peltalix.www.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The back button of a title bar: draws a "<" and, unless the screen sets its own click listener,
 * closes the activity it sits in.
 */
class BackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2f * resources.displayMetrics.density
    }

    init {
        isClickable = true
        contentDescription = "返回"
        // A click listener set later by the screen replaces this one.
        setOnClickListener { activity()?.onBackPressed() }
    }

    private fun activity(): Activity? {
        var c = context
        // A view's context may be a ContextWrapper, such as a themed one, around the activity, so
        // the base contexts are followed until an Activity appears. A null result means none was
        // found, and a tap then does nothing.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (44 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val h = minOf(width, height) / 5f
        canvas.drawLine(cx + h / 2, cy - h, cx - h / 2, cy, paint)
        canvas.drawLine(cx - h / 2, cy, cx + h / 2, cy + h, paint)
    }
}
