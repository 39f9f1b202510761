/*
 * Creates a new View on every call, with a GradientDrawable background that has a 3 dp corner
 * radius and a 1 dp stroke in a fixed color and no fill color set. It starts INVISIBLE, so it
 * keeps its layout space but is not drawn until a caller shows it.
 */
package com.peltalix.www.view.chart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.github.brivelio.util.DisplayUtil

/** The hollow mark at the right edge that shows where the latest price sits; hidden until placed. */
internal class KLineViewDotHollowClosure2(
    private val context: Context
) : () -> View {
    override fun invoke(): View {
        return View(context).apply {
            background = GradientDrawable().apply {
                cornerRadius = DisplayUtil.dpToPx(context, 3f)
                setStroke(DisplayUtil.dp(context, 1f), Color.parseColor("#F3AA3B"))
            }
            visibility = View.INVISIBLE
        }
    }
}
