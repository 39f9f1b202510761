/*
 * Answers the popup's two buttons by dismissing it and setting f.fdzsEnabled, then making one
 * radio button in actionGroup the checked one with drawable h0 while the other is unchecked and
 * painted with colour r1. Cancel favours h1 and hides fdzsTv, and confirm favours q5 and shows it.
 */
package com.peltalix.www.fragment

import android.view.View
import android.widget.RadioButton
import com.peltalix.www.R
import com.peltalix.www.popwindow.DefaultPopWindow

/** 弹窗的取消/确认回调：切换 fdzs 选项的选中状态与显示。 */
class DefaultPopWindowHandler(
    private val window: com.peltalix.www.popwindow.DefaultPopWindow,
    private val f: StopProfitLossFragment
) : DefaultPopWindow.Callback {

    override fun cancel() {
        window.dismiss()
        f.fdzsEnabled = false
        f.bindView.actionGroup.findViewById<RadioButton>(R.id.h1).isChecked = true
        f.bindView.actionGroup.findViewById<RadioButton>(R.id.h1).setBackgroundResource(R.drawable.h0)
        f.bindView.actionGroup.findViewById<RadioButton>(R.id.q5).isChecked = false
        f.bindView.actionGroup.findViewById<RadioButton>(R.id.q5).setBackgroundColor(window.context.getColor(R.color.r1))
        f.bindView.fdzsTv.visibility = View.GONE
    }

    /**
     * Mirrors cancel with the roles of h1 and q5 swapped, so a change to the look of one method
     * has to be repeated in the other.
     */
    override fun confirm() {
        window.dismiss()
        f.fdzsEnabled = true
        f.bindView.actionGroup.findViewById<RadioButton>(R.id.q5).isChecked = true
        f.bindView.actionGroup.findViewById<RadioButton>(R.id.q5).setBackgroundResource(R.drawable.h0)
        f.bindView.actionGroup.findViewById<RadioButton>(R.id.h1).isChecked = false
        f.bindView.actionGroup.findViewById<RadioButton>(R.id.h1).setBackgroundColor(window.context.getColor(R.color.r1))
        f.bindView.fdzsTv.visibility = View.VISIBLE
    }

}
