/*
 * Reserves a 24dp strip on the right by adding it to the padding once, at construction. onDraw
 * then draws a chevron in the middle of that strip in the current text colour.
 */
package com.peltalix.www.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A row of the settings screens: its text on the left and a ">" at the right edge. */
class SettingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * resources.displayMetrics.density
    }
    private val arrowSpace = (24 * resources.displayMetrics.density).toInt()

    init {
        gravity = Gravity.CENTER_VERTICAL
        minHeight = (48 * resources.displayMetrics.density).toInt()
        // Padding set later replaces this sum, so a caller that changes it must add arrowSpace
        // again or the text can run under the arrow.
        setPadding(paddingLeft, paddingTop, paddingRight + arrowSpace, paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        arrowPaint.color = currentTextColor
        val h = 5 * resources.displayMetrics.density
        // With width 1000, an original right padding of 30 and a 48px strip, paddingRight is 78
        // and x is 946, the centre of the strip from 922 to 970.
        val x = width - paddingRight + arrowSpace / 2f
        val y = height / 2f
        canvas.drawLine(x - h / 2, y - h, x + h / 2, y, arrowPaint)
        canvas.drawLine(x + h / 2, y, x - h / 2, y + h, arrowPaint)
    }
}
