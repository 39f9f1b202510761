/*
 * Holds one price alert for a contract: upper and lower price and gain limits, its state, and when
 * and why it fired.
 */
package com.peltalix.www.bean

import java.io.Serializable

/**
 * Equality compares every constructor field, isSelect included.
 */
data class WarningBean(
    var warnId: String,
    var contractCode: String?,
    var name: String?,
    var state: Int = 0,//0 监听中 1触发提醒 2，记录时 3，删除时
    var warningUpPrice: Double = 0.0,
    var warningDownPrice: Double = 0.0,
    var warningUpGain: Double = 0.0,
    var warningDownGain: Double = 0.0,
    var mask: String? = null,
    var remark: String  = "",
    var triggerTime: Long? = 0,
    var triggerReason: String? = "",
    var isSelect: Boolean = false,
    var source: String = "input"
) : Serializable {
}
