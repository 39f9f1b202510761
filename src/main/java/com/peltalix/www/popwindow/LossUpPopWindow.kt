/*
 * Shows a popup anchored to the bottom that slides in and turns taps on its controls into
 * LossUpListener calls. init routes every clickable view to the single onClick, which maps view
 * ids to listener calls and flips toggleState together with the tvCp and btnSubmit texts. The
 * TextWatcher on tvStatus and scheduleHideInput share inputText and hideInputRunnable to hide that
 * text one second after it last changed. Callers fill texts through setContentText and
 * setNameAndPrice and assign listener.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.ContentLayoutBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * Width -2 is wrap-content and height -1 is match-parent in Android layout terms.
 */
class LossUpPopWindow(
    private val mContext: Context,
) : BasePopupWindow(mContext, -2, -1), View.OnClickListener {

    val binding: ContentLayoutBinding by lazy {
        DataBindingUtil.inflate<ContentLayoutBinding>(LayoutInflater.from(mContext), R.layout.s1, null, false)
    }
    /**
     * Holds only 1 or 2; each click on R.id.fieldText4 flips it, and the listener receives the new value.
     */
    var toggleState = 1
    var listener: LossUpListener? = null
    /**
     * Last text seen on tvStatus; hideInputRunnable hides the view only if the text still equals
     * this, so a change during the delay keeps it shown.
     */
    var inputText = ""
    private val hideInputRunnable = Runnable {
        if (binding.tvStatus.text.toString() == inputText) {
            binding.tvStatus.visibility = View.GONE
        }
    }

    init {
        setContentView(binding.root)
        setOverlayStatusbar(false)
        // Taps outside do not close the popup; it closes through the cancel ids in onClick or
        // through the caller.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)
        binding.tvCp.setOnClickListener(this)
        binding.flFooter.setOnClickListener(this)
        binding.flInput.setOnClickListener(this)
        binding.etInput.setOnClickListener(this)
        binding.flAction.setOnClickListener(this)
        binding.tvActionFull.setOnClickListener(this)
        binding.flPb.setOnClickListener(this)
        binding.tvExtra.setOnClickListener(this)
        binding.ivIcon.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        binding.tvStatus.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val current = editable.toString()
                // Only a real change reschedules, so setting the same text again does not push the
                // hide back.
                if (current != inputText) {
                    inputText = current
                    scheduleHideInput()
                }
            }
        })
    }

    /**
     * 设置内容文字
     */
    fun setContentText(content: String) {
        binding.tvText.text = content
    }

    fun setNameAndPrice(name:String, price:String){
        binding.tvInfo.text = name
        binding.tvDesc.text = price
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in from the bottom over 200 ms; the dismiss animation below reverses this.
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().duration(200).from(Direction.BOTTOM)
        ).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().duration(200).from(Direction.IDLE).to(Direction.BOTTOM)
        ).toDismiss()
    }

    fun scheduleHideInput() {
        // Removing the pending runnable first keeps a single hide queued, so texts set at 0 ms and
        // 600 ms hide the view at about 1600 ms.
        binding.tvStatus.removeCallbacks(hideInputRunnable)
        binding.tvStatus.postOnAnimationDelayed(hideInputRunnable, 1000)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fieldText4 -> {
                if (toggleState == 1) {
                    binding.tvCp.setBackgroundColor(mContext.getColor(R.color.b1))
                    binding.tvCp.text = mContext.getString(R.string.A3)
                    binding.btnSubmit.text = context.getString(R.string.o8)
                    toggleState = 2
                } else {
                    binding.tvCp.setBackgroundColor(mContext.getColor(R.color.k1))
                    binding.tvCp.text = mContext.getString(R.string.R3)
                    binding.btnSubmit.text = context.getString(R.string.n8)
                    toggleState = 1
                }
                // Called after the views are updated, with the new state: 2 after the first click,
                // 1 after the second.
                listener?.onStateChanged(toggleState)
            }
            R.id.item3, R.id.closeImage -> {
                //取消
                dismiss()
                // The popup's own dismiss starts before the listener is told.
                listener?.dismiss()
            }
            R.id.actionButton ->{
                listener?.onMoreClick()
            }
            R.id.fieldFrame6, R.id.fieldInput6 ->{
                listener?.onDirectionCancel()
            }
            R.id.fieldFrame8, R.id.fieldText8 ->{
                listener?.onAddSignal()
            }
            R.id.fieldFrame11, R.id.fieldText11 ->{
                listener?.onClear()
            }
            // The comparison is on exact text, so "00" or "0.0" count as non-zero and send 1.
            // tvActionFull is checked before tvExtra.
            R.id.confirmButton -> {
                // 任一输入框填了非0的值时传1，否则传0
                if (binding.tvActionFull.text.isNotEmpty() && binding.tvActionFull.text.toString() != "0") {
                    listener?.onOrderConfirmed(1)
                } else if (binding.tvExtra.text.isNotEmpty() && binding.tvExtra.text.toString() != "0") {
                    listener?.onOrderConfirmed(1)
                } else {
                    // Reached only when both fields are empty or hold exactly "0".
                    listener?.onOrderConfirmed(0)
                }
            }
        }
    }

    /**
     * Every method is invoked only from onClick, one per matched click, and each call is skipped
     * while listener is null.
     */
    interface LossUpListener {
        fun onClear()
        fun dismiss()
        fun onMoreClick()
        fun onDirectionCancel()
        fun onAddSignal()
        fun onStateChanged(state: Int)
        fun onOrderConfirmed(confirmType: Int)
    }

}
