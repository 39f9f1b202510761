/*
 * Edits a numeric parameter value from an on-screen keypad, keeping the typed digits in the
 * activity's shared selectedName buffer and copying each change into the changeValue of the
 * adapter item at selectedParamIndex. Digit, delete, plus and minus keys rewrite the buffer and
 * then refresh that row with the R.id.changePayload payload. Dismissing clears the row's select
 * flag instead. The buffer carries over between key presses, so the activity must point
 * selectedParamIndex at the edited row first.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.popwindow.KeyboardEditPopWindow

class IndexParameterKeyListener(val activity: IndexParameterActivity) :
    KeyboardEditPopWindow.KeyboardListener {
    /**
     * Handlers with empty bodies do nothing on this screen.
     */
    override fun onMarketOrder() {

    }

    override fun onSell() {

    }

    override fun onBuy() {

    }

    override fun onReset() {

    }

    override fun onDigitInput(str: String) {
        // 数字
        if (activity.selectedName.length < 3) {
            // A lone leading zero is replaced rather than kept: "0" plus "5" gives "5", while "12"
            // plus "3" gives "123".
            if (activity.selectedName.length == 1) {
                val toInt = activity.selectedName.toString().toInt()
                if (toInt == 0) {
                    activity.selectedName.setLength(0)
                }
            }
            activity.selectedName.append(str)
            activity.paramAdapter.getItem(activity.selectedParamIndex)
                .changeValue = activity.selectedName.toString()
            activity.paramAdapter.notifyItemChanged(activity.selectedParamIndex, R.id.changePayload)
        }
    }

    override fun onStopLoss() {

    }

    /**
     * Acts as a backspace on the buffer, and an already empty buffer only resets the shown value
     * to "0".
     */
    override fun onDot() {
        // 删除
        val item = activity.paramAdapter.getItem(activity.selectedParamIndex)
        if (activity.selectedName.length == 0) {
            item.changeValue = "0"
            activity.selectedName.setLength(0)
            item.changeValue = "0"
            activity.paramAdapter.notifyItemChanged(activity.selectedParamIndex, R.id.changePayload)
        } else {
            // 直接删除
            activity.selectedName.deleteCharAt(activity.selectedName.length - 1)
            // Removing the last digit shows "0" on the row while the buffer stays empty.
            if (activity.selectedName.length == 0) {
                item.changeValue = "0"
            } else {
                item.changeValue = activity.selectedName.toString()
            }
            activity.paramAdapter.notifyItemChanged(activity.selectedParamIndex, R.id.changePayload)
        }
    }

    override fun onIncrease() {
        // 增加
        val item = activity.paramAdapter.getItem(activity.selectedParamIndex)
        // An empty buffer is first filled from the row's current value, so the step starts from
        // what is shown.
        if (activity.selectedName.length == 0) {
            // 直接添加
            activity.selectedName.append(item.changeValue)
        }
        if (activity.selectedName.length > 0) {
            var toInt = activity.selectedName.toString().toInt()
            // Values wrap from 999 to 100 instead of growing to four digits: "42" becomes 43, and
            // "999" becomes 100.
            if (toInt == 999) {
                toInt = 100
            } else {
                toInt += 1
            }
            activity.selectedName.setLength(0)
            activity.selectedName.append(toInt)
        } else {
            // This is reached only when the row's value was empty, so the result starts at "1".
            activity.selectedName.append("1")
        }
        item.changeValue = activity.selectedName.toString()
        activity.paramAdapter.notifyItemChanged(activity.selectedParamIndex, R.id.changePayload)
    }

    override fun onDelete() {

    }

    override fun onDecrease() {
        // 减少
        val item = activity.paramAdapter.getItem(activity.selectedParamIndex)
        if (activity.selectedName.length == 0) {
            // 直接添加
            activity.selectedName.append(item.changeValue)
        }
        if (activity.selectedName.length > 0) {
            var toInt = activity.selectedName.toString().toInt()
            // The value stops at zero: "5" becomes 4, and "0" stays 0.
            if (toInt == 0) {
                toInt = 0
            } else {
                toInt -= 1
            }
            activity.selectedName.setLength(0)
            activity.selectedName.append(toInt)
        } else {
            activity.selectedName.append("0")
        }
        item.changeValue = activity.selectedName.toString()
        activity.paramAdapter.notifyItemChanged(activity.selectedParamIndex, R.id.changePayload)
    }

    override fun onCancel() {

    }

    override fun onConfirm() {
        onDecrease() // the keypad's − key (y7)
    }

    override fun onSubmit() {

    }

    override fun onClear() {

    }

    override fun onBackspace() {
        onIncrease() // the keypad's + key (d)
    }

    override fun dismiss() {
        // Without a payload, the whole row is rebound to show it as unselected.
        activity.paramAdapter.getItem(activity.selectedParamIndex).select = false
        activity.paramAdapter.notifyItemChanged(activity.selectedParamIndex)
    }
}
