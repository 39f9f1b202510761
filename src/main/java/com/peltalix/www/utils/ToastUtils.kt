/*
 * Shows short toasts built from one custom view that is inflated once from the application context
 * and holds a message and an optional icon. Both show methods rewrite that shared view's text
 * width, icon and message, then reuse a single Toast, creating it only when none exists. dismiss
 * cancels the toast and drops it, so the next call builds a new one.
 */
package com.peltalix.www.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.peltalix.www.R
import com.peltalix.www.app.MyApplication

object ToastUtils {
    /**
     * These lazies work in any order: reading tvSingleMessage or icon first forces singleView to
     * inflate, so all three refer to the same view.
     */
    private val tvSingleMessage by lazy { singleView.findViewById<TextView>(R.id.Y7) }
    private val singleView by lazy { LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.H1, null, false) }
    private val icon by lazy { singleView.findViewById<ImageView>(R.id.d3) }

    /**
     * Kept between calls so that repeated messages update one toast instead of creating new ones;
     * it is null before the first show and after dismiss.
     */
    private var currentToast: Toast? = null

    @JvmStatic
    fun showMessage(message: String?) {
        showMessageWithIconFlag(message, false)
    }

    @JvmStatic
    fun showMessageWithIconFlag(message: String?, showIcon: Boolean) {
        if (showIcon) {
            tvSingleMessage.maxWidth = QuoteFormatUtils.dpToPx(125f)
            icon.setImageResource(R.drawable.g1)
            icon.visibility = View.VISIBLE
        } else {
            tvSingleMessage.maxWidth = QuoteFormatUtils.getScreenWidth() - (125)
            icon.visibility = View.GONE
        }

        tvSingleMessage.text = message

        // Gravity, offset and view are set only when the toast is built, so a reused toast keeps
        // the placement chosen by the method that created it.
        if (currentToast == null) {
            currentToast = Toast(MyApplication.getContext()).apply {
                setGravity(Gravity.BOTTOM, 0, QuoteFormatUtils.dpToPx(50f))
                duration = Toast.LENGTH_SHORT
                setView(singleView)
            }
        }
        currentToast?.show()
    }

    // 显示文本及指定图标，居中显示
    @JvmStatic
    fun showMessageWithIcon(message: String?, showIcon: Boolean, @DrawableRes icRes:Int) {
        if (showIcon) {
            tvSingleMessage.maxWidth = QuoteFormatUtils.dpToPx(125f)
            icon.setImageResource(icRes)
            icon.visibility = View.VISIBLE
        } else {
            tvSingleMessage.maxWidth = QuoteFormatUtils.getScreenWidth() - (125)
            icon.visibility = View.GONE
        }

        tvSingleMessage.text = message

        // With a toast already present, only the shared view's contents change before show() is
        // called again.
        if (currentToast == null) {
            currentToast = Toast(MyApplication.getContext()).apply {
                setGravity(Gravity.CENTER, 0, 0)
                duration = Toast.LENGTH_SHORT
                setView(singleView)
            }
        }
        currentToast?.show()
    }

    fun dismiss() {
        currentToast?.cancel()
        currentToast = null
    }
}
