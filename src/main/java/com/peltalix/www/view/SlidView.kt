/*
 * Draws A to Z in equal slices of its height, 20dp wide by default. It maps each touch's y to a
 * slice and calls the listener whenever the touched letter changes.
 */
package com.peltalix.www.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** The A-Z strip at the side of a list: touching or sliding over a letter reports that letter. */
class SlidView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface SlideViewListener {
        fun onChange(s: String?)
    }

    private val letters = ('A'..'Z').map { it.toString() }
    private var listener: SlideViewListener? = null
    private var current = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }

    fun setSlideViewListener(listener: SlideViewListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (20 * resources.displayMetrics.density).toInt()
        // Height takes the size the parent offers, since the letters are spaced over the full
        // height.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // A 520px tall view gives 20px cells. Each baseline sits at the cell's centre plus half
        // the text size, raised by half the descent.
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, s ->
            canvas.drawText(s, width / 2f, cell * i + (cell + paint.textSize) / 2 - paint.descent() / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // A y at or beyond either edge is clamped, so y of -5 picks A and y equal to
                // height picks Z rather than index 26.
                val i = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                // Reporting only changes stops one letter from firing repeatedly while the finger
                // rests on it. Any other action resets current, so the next touch on the same
                // letter fires again.
                if (i != current) {
                    current = i
                    listener?.onChange(letters[i])
                }
            }
            else -> current = -1
        }
        // Returning true claims the gesture so that move events keep arriving.
        return true
    }
}
