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
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * Content is sized to its own layout and shown centred; tapping outside dismisses it (outside
 * dismiss is on by default).
 */
class ContentPopWindow(mContext: Context) : BasePopupWindow(mContext, WRAP_CONTENT, WRAP_CONTENT) {
    private val context: Context = mContext

    private val binding: EmptyBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.e1, null, false)
    }

    /**
     * Content must be set before gravity and other options take effect on show.
     */
    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
    }


    //You can override this method to return your custom exitAnimator
    override fun onCreateDismissAnimation(): Animation {
        // Exits by sliding toward the bottom over 200 ms, matching the bottom entry below.
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig().duration(200).from(Direction.IDLE)
                    .to(Direction.BOTTOM)
            )
            .toDismiss()
    }

    //You can override this method to return your custom enterAnimator
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig().duration(200).from(Direction.BOTTOM)
            )
            .toShow()
    }
}
