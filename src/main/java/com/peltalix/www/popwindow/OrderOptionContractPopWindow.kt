/*
 * A bottom-anchored, full-width sheet that shows an inflated layout and closes when its image view
 * is tapped. The binding is created lazily but is first read in init, so it is built during
 * construction. Callers reach the views through getBinding() to fill the content. Showing and
 * hiding both use a 200 ms vertical slide against the bottom edge.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.ImageListBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class OrderOptionContractPopWindow(mContext: Context) : BasePopupWindow(mContext, ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * The lambda reads the context field declared below it, which works only because init, the
     * first reader of the binding, comes after that field.
     */
    private val bindingLazy: ImageListBinding by lazy {
        DataBindingUtil.inflate<ImageListBinding>(LayoutInflater.from(context), R.layout.u1, null, false)
    }

    private val context = mContext

    init {
        setContentView(getBinding().root)
        setOutSideTouchable(true)
        // Touches outside pass through to what lies underneath but never close the sheet, so the
        // image view click is the close path wired here.
        setOutSideDismiss(false)
        setBackgroundColor(Color.parseColor("#00000000"))
        setPopupGravity(Gravity.BOTTOM)
        setOverlayMask(true)
        getBinding().imageView.setOnClickListener(::onCloseClicked)

    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    fun getBinding() = bindingLazy

    override fun onCreateDismissAnimation(): Animation {
        // Slides from the resting position down past the bottom edge over 200 ms.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(200).from(Direction.IDLE)
            .to(Direction.BOTTOM))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(200).from(Direction.BOTTOM))
            .toShow()
    }

}
