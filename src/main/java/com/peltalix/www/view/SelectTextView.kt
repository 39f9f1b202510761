/*
 * Uses the View's selected state as the checked state, so selectors keyed on state_selected follow
 * it as well. onDraw frames a checked field after the text has been drawn.
 */
package com.peltalix.www.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text field that can be checked (the one that takes key input); a checked one is framed. */
class SelectTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * resources.displayMetrics.density
    }

    fun isCheck(): Boolean = isSelected

    fun setCheck(check: Boolean) {
        isSelected = check
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSelected) {
            framePaint.color = currentTextColor
            // Insets the frame by half the stroke so it lies wholly inside the view: a 3px stroke
            // is drawn from 1.5 to width minus 1.5.
            val s = framePaint.strokeWidth / 2
            canvas.drawRect(s, s, width - s, height - s, framePaint)
        }
    }
}
