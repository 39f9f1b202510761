/*
 * Shows a popup that drops in from the top of the screen, closes on an upward swipe and calls
 * MessageListener.start on a tap. A touch listener on containerLayout consumes every event,
 * records the down position, closes the popup once an upward move passes touchSlop, and otherwise
 * turns a short release into performClick, which reaches onClick.
 */
package com.peltalix.www.popwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.LinearBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

@SuppressLint("ClickableViewAccessibility")
class MessagePopWindow(val mContext: Context) :
    BasePopupWindow(mContext, -2, -2), View.OnClickListener {

    private val binding: LinearBinding by lazy {
        DataBindingUtil.inflate<LinearBinding>(LayoutInflater.from(mContext), R.layout.t1, null, false)
    }
    private var touchSlop = 0 // 保存由系统提供的touchslop
    private var touchDownY = 0f // 手指按下的Y坐标
    private var hasMoved = false // 判定手势是否已上滑超过touchSlop
    var tag: Any? = null // 消息附带的数据
    var listener: MessageListener? = null

    init {
        setContentView(binding.root)
        setOverlayStatusbar(false)
        setOverlayMask(true)
        setBackgroundColor(mContext.getColor(R.color.r1))
        setPopupGravity(Gravity.TOP)
        binding.containerLayout.setOnClickListener(this)
        // Refreshed before every draw from the system's scaled touch slop; returning true lets the
        // draw go on, and until the first draw it is 0.
        contentView.viewTreeObserver.addOnPreDrawListener {
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            true
        }
        binding.containerLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownY = event.rawY
                    hasMoved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // 上滑超过touchSlop时关闭弹窗
                    if (event.rawY - touchDownY < -touchSlop) {
                        // Example with touchSlop 8: down at y 300 and a move to 290 gives -10,
                        // below -8, so the popup closes and the release will not click.
                        hasMoved = true
                        popupWindow.dismiss()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // 判定是否为点击
                    if (!hasMoved) {
                        // Any upward release and any downward one shorter than touchSlop counts as
                        // a tap; a downward drag of touchSlop or more does nothing.
                        if (event.rawY - touchDownY < touchSlop) {
                            binding.containerLayout.performClick()
                        }
                    }
                }
            }
            // Returning true consumes all events, so clicks come only from the performClick above.
            true
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().duration(200).from(Direction.TOP)
        ).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().duration(200).from(Direction.IDLE).to(Direction.TOP)
        ).toDismiss()
    }


    override fun onClick(v: View) {
        when (v.id) {
            // listener.start runs only when the clicked view's id is R.id.c4.
            R.id.c4 -> listener?.start()
        }
    }

    interface MessageListener {
        fun start()
    }

}
