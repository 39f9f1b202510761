/*
 * Marks that no triggered-order field is being typed into when the keyboard closes, by setting
 * selectPosition to -1.
 */
package com.peltalix.www.activity

import razerdp.basepopup.BasePopupWindow

/**
 * 触发单键盘关闭：不再有正在输入的栏位
 */
class KeyboardPopCallback(private val activity: ConditionTriggeredOrderActivity) : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        activity.selectPosition = -1
    }
}
