/*
 * A bottom sheet that holds a vertical list for a trade log. Init attaches a LinearLayoutManager
 * to the list. Callers get the binding through the public getBindView to supply an adapter and
 * data. The sheet slides in from the bottom and back out over 200 ms.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.databinding.TradeLogBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class TradeLogPopWindow(mContext: Context) : BasePopupWindow(mContext,
    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT) {

    private val bindingLazy: TradeLogBinding by lazy {
        // Inflation goes through getPopContext(), so the context field must be set before init
        // reads the binding.
        DataBindingUtil.inflate<TradeLogBinding>(LayoutInflater.from(getPopContext()), R.layout.x1, null, false)
    }

    private val context = mContext

    init {
        setContentView(getBindView().root)
        setOverlayMask(true)
        // The dim overlay is kept off the navigation bar area.
        setOverlayNavigationBar(false)
        setPopupGravity(Gravity.BOTTOM)

        // With a LinearLayoutManager the list lays its items out in a single vertical column.
        getBindView().recyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    /**
     * This is public so that outside code can set the adapter and update the list.
     */
    fun getBindView(): TradeLogBinding {
        return bindingLazy
    }

    fun getPopContext() = context

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(200).from(Direction.IDLE)
            .to(Direction.BOTTOM))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(200).from(Direction.BOTTOM))
            .toShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }


}
