/*
 * Handles both buttons of the popup. Each button dismisses it, and select then sets the activity's
 * floatLossEnabled flag, checks one radio button of the group, unchecks the other, and shows or
 * hides the input.
 */
package com.peltalix.www.activity

import android.view.View
import android.widget.RadioButton
import com.peltalix.www.R
import com.peltalix.www.popwindow.DefaultPopWindow

/** 开启浮动止损的确认框：取消回到“关”，确定开启并显示浮动止损输入 */
class DefaultPopWindowListener(
    private val popWindow: DefaultPopWindow,
    private val activity: ChangeStopProfitLossActivity
) : DefaultPopWindow.Callback {

    override fun cancel() {
        popWindow.dismiss()
        select(R.id.rb_float_loss_off, R.id.rb_float_loss_on, false)
    }

    override fun confirm() {
        popWindow.dismiss()
        select(R.id.rb_float_loss_on, R.id.rb_float_loss_off, true)
    }

    /**
     * The on button gets the checked background and the off button gets the unselected colour; the
     * input is visible only while the feature is enabled.
     */
    private fun select(on: Int, off: Int, enabled: Boolean) {
        activity.floatLossEnabled = enabled
        val group = activity.bindingView.floatLossGroup
        group.findViewById<RadioButton>(on).isChecked = true
        group.findViewById<RadioButton>(on).setBackgroundResource(R.drawable.bg_radio_checked)
        group.findViewById<RadioButton>(off).isChecked = false
        group.findViewById<RadioButton>(off).setBackgroundColor(activity.getColor(R.color.bg_unselected))
        activity.bindingView.fdzsTv.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
