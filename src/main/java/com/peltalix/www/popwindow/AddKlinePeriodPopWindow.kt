/*
 * Shows a centred, masked popup for entering a period value. The caller picks a unit with
 * setPeriodType, which fills in the unit label and the allowed-range hint. Taps on the three
 * clickable views are passed to the KlinePeriodCallback held in listener. The layout is inflated
 * lazily the first time bindViewPop is read, which happens inside init, so the context field must
 * already be assigned by then. Opening and closing scale the popup around its centre over 300 ms.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.peltalix.www.R
import com.peltalix.www.databinding.FormBinding
import razerdp.basepopup.BasePopupWindow

class AddKlinePeriodPopWindow(mContext: Context) :
    BasePopupWindow(mContext, WRAP_CONTENT, WRAP_CONTENT), View.OnClickListener {

    /**
     * This is nullable; while it is unset, every tap handled in onClick does nothing.
     */
    var listener: KlinePeriodCallback? = null

    /**
     * The inflater uses this class's own context field, not the base class's, so the binding must
     * not be read before init assigns that field.
     */
    private val bindingLazy = lazy {
        androidx.databinding.DataBindingUtil.inflate<FormBinding>(
            LayoutInflater.from(
                context
            ), R.layout.b1, null, false
        )
    }
    val bindViewPop: FormBinding by bindingLazy
    private val context:Context

    /**
     * Each method matches one clickable view; onClick holds the mapping from view id to method.
     */
    interface KlinePeriodCallback {
        fun type()
        fun onConfirm()
        fun cancel()
    }

    /**
     * 周期类型：1 秒，2 分钟，3 小时，4 日，5 周，6 月
     * */
    fun setPeriodType(type: Int){
        // Any type outside 1..6 matches no branch, so title and limit keep these initial values.
        var title = ""
        var limit = ""
        when(type){
            1 -> {
                title = context.getString(R.string.s_second)
                limit = context.getString(R.string.s_5d900)
            }
            2 -> {
                title = context.getString(R.string.s_minute)
                limit = "1-180"
            }
            3 -> {
                title = context.getString(R.string.s_hour)
                limit = "1-24"
            }
            4 -> {
                title = context.getString(R.string.s_day)
                limit = "1-500"
            }
            5->{
                title = context.getString(R.string.s_week)
                limit = "1-100"
            }
            6 ->{
                title = context.getString(R.string.s_month)
                limit = "1-100"
            }
        }
         // For example, type 3 shows the hour string here and passes "1-24" into the
         // s_period_range format string for the hint.
         bindViewPop.footerView.text = title
         bindViewPop.hintView.text = context.getString(R.string.s_period_range,limit)
    }

    override fun onCreateDismissAnimation(): Animation {
        // The popup shrinks from full size to nothing on both axes, pivoting on its own centre.
        val scaleAnimation = ScaleAnimation(
            1.0f,
            0.0f,
            1.0f,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.setDuration(300)
        return scaleAnimation
    }

    override fun onCreateShowAnimation(): Animation {
        // This mirrors the dismiss animation, growing from nothing to full size around the same
        // centre pivot.
        val scaleAnimation = ScaleAnimation(
            0.0f,
            1.0f,
            0.0f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.setDuration(300)
        return scaleAnimation
    }

    /**
     * Dispatches by view id: subtitleView calls cancel, titleView calls onConfirm and footerView
     * calls type; other ids are ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if(id==R.id.subtitleView){
            listener?.cancel()
        }else if(id == R.id.titleView){
            listener?.onConfirm()
        }else if(id == R.id.footerView){
            listener?.type()
        }
    }

    init {
        // This assignment must come before the first read of bindViewPop below, because the lazy
        // inflation reads this field.
        context = mContext
        setContentView(bindViewPop.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        setKeyboardAdaptive(true)
        // Together with keyboard adaptation on the line above, this brings up the keyboard for
        // inputText when the popup shows, and the popup adjusts to it.
        setAutoShowKeyboard(bindViewPop.inputText,true)
        bindViewPop.subtitleView.setOnClickListener(this)
        bindViewPop.titleView.setOnClickListener(this)
        bindViewPop.footerView.setOnClickListener(this)
    }
}
