/*
 * Shows a wrap-content popup centred over a dimmed overlay that grows from its own centre when
 * shown and shrinks back to it when dismissed, each over 300 ms; tapping firstText closes it.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.databinding.DataBindingUtil

import com.peltalix.www.R
import com.peltalix.www.databinding.TripleTextBinding3

import razerdp.basepopup.BasePopupWindow

class FdzsPopWindow(
    val mContext: Context
) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    /**
     * Inflated without a parent on first access in init, then reused.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.inflate<TripleTextBinding3>(
            LayoutInflater.from(mContext),
            R.layout.m1,
            null,
            false
        )
    }

    private val bindView get() = bindingLazy.value

    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)


        // 点击关闭弹窗
        bindView.firstText.setOnClickListener { dismiss() }
    }

    override fun onCreateDismissAnimation(): Animation {
        // Scales both axes from full size to zero, pivoted at half the view's own width and
        // height.
        val animator = ScaleAnimation(
            1f, 0f,
            1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
        return animator
    }

    override fun onCreateShowAnimation(): Animation {
        // Mirror of the dismiss animation, from zero to full size around the same centre pivot.
        val animator = ScaleAnimation(
            0f, 1f,
            0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
        return animator
    }
}
