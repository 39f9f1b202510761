/*
 * Builds a centred waiting popup entirely in code: a vertical LinearLayout with a 48dp loading
 * indicator above a TextView carrying R.id.L1. Outside taps and the back key are both turned off,
 * so the code that shows the popup must also dismiss it. setProgressText changes the caption while
 * the popup is up.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.peltalix.www.R
import com.wang.avi.AVLoadingIndicatorView
import razerdp.basepopup.BasePopupWindow

/**
 * 请求进行中的等待框：转圈与一行说明文字（id L1），点外面和返回键都关不掉
 */
class ProgressPopWindow(mContext: Context) : BasePopupWindow(mContext) {

    init {
        val density = mContext.resources.displayMetrics.density
        val layout = LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val size = (48 * density).toInt()
            addView(AVLoadingIndicatorView(mContext), LinearLayout.LayoutParams(size, size))
            addView(TextView(mContext).apply { id = R.id.L1 }, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
        setContentView(layout)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    /**
     * viewId must name a TextView inside this popup's content; the only one built here carries
     * R.id.L1.
     */
    fun setProgressText(text: String, viewId: Int) {
        contentView.findViewById<TextView>(viewId).text = text
    }
}
