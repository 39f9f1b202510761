/*
 * Lays out any record type as a row of TextViews inside the horizontal container R.id.j3.
 * Subclasses supply the texts and, if they need to, the column width. convert adds cells until the
 * row fits and then fills them. Every container it binds is kept in views so outside code can
 * scroll them together, and scrollX lets newly bound rows open at the shared offset.
 */
package com.peltalix.www.adapter

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 结算单各表的行：一条记录一行，各列依次放在行里可横向滚动的 R.id.j3 中，
 * 与 ConditionRv 的表头一起滚动（setScrollX / views）。
 */
abstract class ScrollRowAdapter<T>(layoutRes: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutRes, data) {
    /**
     * The last offset given to setScrollX; it is applied only when a row is bound, so rows already
     * on screen must be scrolled through views.
     */
    private var scrollX = 0

    // Row containers, kept so their horizontal scroll offset can be kept in sync
    val views: ArrayList<View> = ArrayList()

    fun setScrollX(scrollX: Int) {
        this.scrollX = scrollX
    }

    /** 一行各列的文字，按表头次序 */
    protected abstract fun columns(item: T): List<String?>

    /** 一列的宽度：默认 90dp，可横向滚动；表头各列等分时各列也等分 */
    protected open fun columnParams() = LinearLayout.LayoutParams(QuoteFormatUtils.dpToPx(90f), LinearLayout.LayoutParams.WRAP_CONTENT)

    override fun convert(holder: BaseViewHolder, item: T) {
        val row = holder.getView<LinearLayout>(R.id.j3)
        // Holders are recycled, so the offset is set again on every bind.
        row.scrollTo(scrollX, 0)
        // contains stops a recycled container from being added twice; entries are never removed,
        // so the list grows once per holder created.
        if (!views.contains(row)) views.add(row)
        val texts = columns(item)
        // Cells are only ever added, so a row keeps as many cells as the longest item it has
        // shown; each subclass shown returns a fixed count.
        while (row.childCount < texts.size) {
            row.addView(TextView(context).apply { gravity = Gravity.CENTER }, columnParams())
        }
        // Cell i gets text i, and null becomes "--".
        texts.forEachIndexed { i, text -> (row.getChildAt(i) as TextView).text = text ?: "--" }
    }
}
