/*
 * Marks that no condition-order field is being typed into when its keyboard popup closes, by
 * setting selectedAdapterIndex to -1.
 */
package com.peltalix.www.activity

import razerdp.basepopup.BasePopupWindow

/**
 * 条件单键盘关闭：不再有正在输入的栏位
 */
class KeyboardDismissListener(private val activity: ConditionOrderActivity) : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        activity.selectedAdapterIndex = -1
    }
}
