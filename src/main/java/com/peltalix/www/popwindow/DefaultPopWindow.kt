/*
 * Centred popup built from a data-binding layout with four text views: title, content, cancel and
 * confirm. init gives both buttons default click handlers. setOnConfirmListener changes what
 * confirm does, while setOnButtonClickListener replaces both handlers outright.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.QuadTextBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 居中的提示框：标题、内容，取消与确定两个按钮；按钮文字为空时不显示该按钮
 */
class DefaultPopWindow(mContext: Context) : BasePopupWindow(mContext) {
    private val binding: QuadTextBinding =
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.g1, null, false)
    private var confirmListener: Consumer<Any>? = null

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        binding.thirdText.setOnClickListener { dismiss() }
        // Without a listener the confirm button only closes the box.
        binding.fourthText.setOnClickListener { confirmListener?.accept(it) ?: dismiss() }
    }

    fun setTitleAndContent(title: String, content: String) {
        binding.firstText.text = title
        // An empty title hides the title view; the content view is never hidden.
        binding.firstText.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.secondText.text = content
    }

    fun setButtonText(cancel: String, confirm: String) {
        binding.thirdText.text = cancel
        // Only the cancel button hides on empty text; the confirm button keeps its visibility.
        binding.thirdText.visibility = if (cancel.isEmpty()) View.GONE else View.VISIBLE
        binding.fourthText.text = confirm
    }

    fun setOnConfirmListener(listener: Consumer<Any>) {
        confirmListener = listener
    }

    /** 两个按钮各自回调（关框由回调自己做） */
    fun setOnButtonClickListener(callback: Callback) {
        // These replace the init handlers, so after this call neither button closes the box or
        // reaches confirmListener unless the callback does so.
        binding.thirdText.setOnClickListener { callback.cancel() }
        binding.fourthText.setOnClickListener { callback.confirm() }
    }

    interface Callback {
        fun cancel()
        fun confirm()
    }
}
