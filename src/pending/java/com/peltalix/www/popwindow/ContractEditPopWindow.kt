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
import razerdp.util.animation.c_2
import razerdp.util.animation.e_2
import razerdp.util.animation.h_2

/**
 * Full-width popup whose icon and label depend on addMode, set only through updateAddMode.
 */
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

    init {
        O0(binding.getRoot())
        // Transparent background, so nothing is dimmed behind the popup.
        H0(Color.parseColor("#00000000"))
        u1(true)
    }

    //You can override this method to return your custom exitAnimator
    override fun c0(): Animation {
        // Exit animation moves from bottom to top in 200 ms; the entry reverses this direction.
        return c_2.a()
            .d(
                h_2().h(200).t(e_2.BOTTOM)
                    .x(e_2.TOP)
            )
            .f()
    }


    //You can override this method to return your custom enterAnimator
    override fun g0(): Animation {
        return c_2.a()
            .d(
                h_2().h(200).t(e_2.TOP)
                    .x(e_2.BOTTOM)
            )
            .h()
    }

    /**
     * 设置新增状态并刷新图标和文字
     *
     * @param isAdd 是否新增
     */
    fun updateAddMode(isAdd: Boolean) {
        // The flag is stored first so the icon and text chosen below always match addMode.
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
