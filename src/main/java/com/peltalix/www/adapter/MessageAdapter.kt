/*
 * Binds message center rows through data binding; implementing LoadMoreModule lets the list ask
 * for the next page when it reaches the bottom.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.MessageBean
import com.peltalix.www.databinding.TwoLabelBinding

/**
 * 消息中心的一行：标题（未读时加粗）、时间；滑到底部加载下一页
 */
class MessageAdapter(list: MutableList<MessageBean.RecordsBean>?) :
    BaseQuickAdapter<MessageBean.RecordsBean, BaseDataBindingHolder<TwoLabelBinding>>(R.layout.F0, list), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<TwoLabelBinding>, item: MessageBean.RecordsBean) {
        // A holder without a binding object is left unbound.
        val binding = holder.dataBinding ?: return
        binding.titleView.text = item.messageTitle
        // Status 0 counts as unread and is drawn in fake bold; every other status is plain, so
        // recycled rows are reset too.
        binding.titleView.paint.isFakeBoldText = item.messageStatus == 0
        binding.subtitleView.text = item.createTime
    }
}
