/*
 * Lists log files with their name, their size in kilobytes and a checkbox that mirrors each item's
 * isSelect flag.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.LogInfoBean

/**
 * 日志文件列表：文件名、大小，选中的一行打勾
 */
class LogListAdapter(list: MutableList<LogInfoBean>?) : BaseQuickAdapter<LogInfoBean, BaseViewHolder>(R.layout.V0, list) {

    override fun convert(holder: BaseViewHolder, item: LogInfoBean) {
        holder.setText(R.id.log_name, item.file.name)
        // Rounds up to whole kilobytes: 1 and 1024 bytes both show 1 KB, 1025 shows 2 KB, and an
        // empty or missing file shows 0 KB.
        holder.setText(R.id.log_size, "${(item.file.length() + 1023) / 1024} KB")
        holder.getView<android.widget.CheckBox>(R.id.log_select).isChecked = item.isSelect
    }
}
