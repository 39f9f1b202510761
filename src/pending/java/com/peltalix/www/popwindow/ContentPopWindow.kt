package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.EmptyBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.c_2
import razerdp.util.animation.e_2
import razerdp.util.animation.i_2

/**
 * Content is sized to its own layout and shown centred; tapping outside may dismiss it through
 * u1(true).
 */
class ContentPopWindow(mContext: Context) : BasePopupWindow(mContext, WRAP_CONTENT, WRAP_CONTENT) {
    val context: Context = mContext

    private val binding: EmptyBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.e1, null, false)
    }

    /**
     * Content must be set before gravity and other options take effect on show.
     */
    init {
        O0(binding.root)
        u1(true)
        B1(Gravity.CENTER)
    }


    //You can override this method to return your custom exitAnimator
    override fun c0(): Animation {
        // Exits by sliding toward the bottom over 200 ms, matching the bottom entry below.
        return c_2.a()
            .e(
                i_2().h(200).t(e_2.IDLE)
                    .A(e_2.BOTTOM)
            )
            .f()
    }

    //You can override this method to return your custom enterAnimator
    override fun g0(): Animation {
        return c_2.a()
            .e(
                i_2().h(200).t(e_2.BOTTOM)
            )
            .h()
    }
}
