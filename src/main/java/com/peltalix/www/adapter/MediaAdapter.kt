/*
 * Binds the photo picker grid. Each cell loads its thumbnail with Glide and shows the item's
 * selection number, and the two counters decide whether unselected cells are dimmed.
 */
package com.peltalix.www.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.LocalMedia

/**
 * 相册网格：缩略图，选中的显示序号；已选满时未选中的图片变暗
 */
class MediaAdapter(list: MutableList<LocalMedia>?) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_media, list) {
    /**
     * Both counters are set from outside and only read in convert, so visible cells must be
     * rebound after either one changes.
     */
    private var maxSelectCount = 0
    private var selectedCount = 0

    fun setMaxSelectCount(count: Int) {
        maxSelectCount = count
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        Glide.with(context).load(item.uri).centerCrop().into(holder.getView<ImageView>(R.id.media_image))
        holder.setText(R.id.m3, if (item.isChecked) item.num.toString() else "")
        holder.setBackgroundResource(R.id.m3, if (item.isChecked) R.drawable.media_checked else R.drawable.media_unchecked)
        // Unselected cells drop to half opacity once selectedCount reaches maxSelectCount, e.g. 9
        // of 9; with both still at 0, every unselected cell starts dimmed.
        holder.itemView.alpha = if (!item.isChecked && selectedCount >= maxSelectCount) 0.5f else 1f
    }
}
