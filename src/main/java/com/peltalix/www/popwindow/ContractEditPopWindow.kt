/*
 * Shows a full-width popup with the overlay mask enabled, whose icon and label switch between two
 * resource pairs according to addMode. updateAddMode stores the flag and redraws both views in one
 * step. The binding is inflated lazily on its first use in init.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.LinearImageBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig

class ContractEditPopWindow(mContext: Context) : BasePopupWindow(mContext, MATCH_PARENT, WRAP_CONTENT) {

    /**
     * 是否为新增状态
     */
    var addMode = false

    var contractText: String? = null
    private val context: Context = mContext
    val binding: LinearImageBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.f1, null, false)
    }

    /**
     * Setting the content view is the binding's first access, so inflation happens here; the
     * popup's own background is then made fully transparent.
     */
    init {
        setContentView(binding.getRoot())
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)
    }

    //You can override this method to return your custom exitAnimator
    override fun onCreateDismissAnimation(): Animation {
        // Scales from bottom to top over 200 ms when closing, the reverse of the show animation.
        return AnimationHelper.asAnimation()
            .withScale(
                ScaleConfig().duration(200).from(Direction.BOTTOM)
                    .to(Direction.TOP)
            )
            .toDismiss()
    }


    //You can override this method to return your custom enterAnimator
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(
                ScaleConfig().duration(200).from(Direction.TOP)
                    .to(Direction.BOTTOM)
            )
            .toShow()
    }

    /**
     * 设置新增状态并刷新图标和文字
     *
     * @param isAdd 是否新增
     */
    fun updateAddMode(isAdd: Boolean) {
        // The flag is stored first; true shows icon L1 with string V5, false shows I1 with t7.
        addMode = isAdd
        if (addMode) {
            binding.iconView.setImageResource(R.drawable.L1)
            binding.labelText.setText(context.getString(R.string.V5))
        } else {
            binding.iconView.setImageResource(R.drawable.I1)
            binding.labelText.setText(context.getString(R.string.t7))
        }
    }
}
