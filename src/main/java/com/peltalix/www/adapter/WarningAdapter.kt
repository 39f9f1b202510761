/*
 * Feeds each active warning to the scrolling row as six texts and overrides the column width.
 */
package com.peltalix.www.adapter

import android.widget.LinearLayout
import com.peltalix.www.R
import com.peltalix.www.bean.WarningBean

/** 预警列表：监听中的预警一行一条，六列与表头（warning_list_rv_header）一样等分屏宽 */
class WarningAdapter(data: MutableList<WarningBean>?) : ScrollRowAdapter<WarningBean>(R.layout.X0, data) {
    override fun columns(item: WarningBean) = listOf(
        item.name, item.warningUpPrice.toString(), item.warningDownPrice.toString(),
        item.warningUpGain.toString(), item.warningDownGain.toString(), item.remark
    )

    /**
     * Zero width with weight 1 splits the row evenly among the six cells instead of using 90dp
     * cells, so the row fits the screen without scrolling.
     */
    override fun columnParams() = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
}
