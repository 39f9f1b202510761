/*
 * A centered dialog with a change button and a delete button that forwards each tap to a listener.
 * Callers may relabel the two buttons with setButtonTexts, and they set or read the callback with
 * setListener and getListener. Clicks do not dismiss the dialog here, so closing it is left to the
 * caller or the listener. Showing and hiding scale it around its center over 300 ms.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.TitleSubtitleBindingBase
import razerdp.basepopup.BasePopupWindow

class TabPopWindow(mContext: Context) : BasePopupWindow(mContext,
    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val bindingLazy: TitleSubtitleBindingBase by lazy {
        // This uses the context field through getPopContext(). Init must stay below that field,
        // because init first reads this binding.
        DataBindingUtil.inflate<TitleSubtitleBindingBase>(LayoutInflater.from(getPopContext()), R.layout.w1,
            null, false)
    }

    private val context = mContext
    private var listener: OnTabListener? = null

    init {
        setContentView(getBindView().root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)

        getBindView().changeButton.setOnClickListener(this)
        getBindView().deleteButton.setOnClickListener(this)
    }

    private fun getBindView(): TitleSubtitleBindingBase {
        return bindingLazy
    }

    fun getPopContext() = context

    override fun onCreateDismissAnimation(): Animation {
        val scaleAnimation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300L
        return scaleAnimation

    }

    override fun onCreateShowAnimation(): Animation {
        val scaleAnimation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300L
        return scaleAnimation

    }

    fun getListener() = listener

    /**
     * Either text may be null. The button then shows no text, because TextView treats null as
     * empty.
     */
    fun setButtonTexts(changed: String?, delete: String?) {
        getBindView().changeButton.text = changed
        getBindView().deleteButton.text = delete
    }

    /**
     * Passing null detaches the callback, and later taps then do nothing.
     */
    fun setListener(listener: OnTabListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        // Only the change and delete ids are forwarded. No branch calls dismiss, so the dialog
        // stays open after a tap.
        when (v.id) {
            R.id.change_button -> {
                listener?.onChangedClick()
            }
            R.id.delete_button -> {
                listener?.onDeleteClick()
            }
        }
    }

    interface OnTabListener {
        fun onChangedClick()
        fun onDeleteClick()
    }

}
