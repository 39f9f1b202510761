/*
 * A bottom popup that lists K-line periods in a five-column grid and records the user's choice.
 * showPopupWindow reloads the list from getKlinePeriod and marks the entry that matches
 * UserSettings.klinePeriod by period and type, or the first entry if none matches. Tapping an item
 * writes it to UserSettings.klinePeriod if it differs from the current one, moves the selection
 * flag, closes the popup and passes the item to the optional callback.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.KlinePeriodAdapter
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.getKlinePeriod
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.databinding.RecyclerBinding
import com.peltalix.www.utils.GridSpacingItemDecoration
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * k线周期选择器
 */
class KlinePeriodsPopWindow(
    val mContext: Context,
    val onCallback: PeriodSelectListener? = null
): BasePopupWindow(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Inflated on first use in init through setContentView, without a parent.
     */
    private val bindView: RecyclerBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.p1,null,false)
    }

    /**
     * k线的周期适配器
     */
    private val adapter: KlinePeriodAdapter by lazy {
        KlinePeriodAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // 判断是否与当前选中的k线类型一致,不一致才需要切换
                val currIdx = data.indexOfFirst { it.period == UserSettings.klinePeriod.period && it.type == UserSettings.klinePeriod.type }
                // Example: with the saved period at index 2, a tap at index 4 clears index 2, sets
                // index 4 and refreshes both rows with R.id.Y7 as the payload; a tap at index 2
                // skips this block.
                if (currIdx != position){
                    UserSettings.klinePeriod = item
                    //已选中的itme
                    if (currIdx != -1){
                        // currIdx is -1 when the saved period is not in the list, so in that case
                        // only the tapped item is marked.
                        data[currIdx].isSelect = false
                        notifyItemChanged(currIdx,R.id.Y7)
                    }
                    //当前选中的position
                    data[position].isSelect = true
                    notifyItemChanged(position,R.id.Y7)
                }
                // Dismiss and the callback run on every tap, including a tap on the item that is
                // already selected.
                this@KlinePeriodsPopWindow.dismiss()
                onCallback?.onPeriodSelected(item)
            }
        }
    }


    init {
        setContentView(bindView.root)
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(mContext.getColor(R.color.r1))
        setOverlayMask(true)
        // The grid and the spacing decoration both use 5 columns, so they must be changed
        // together.
        bindView.list.layoutManager = GridLayoutManager(context,5)
        bindView.list.addItemDecoration(GridSpacingItemDecoration(5,context.resources.getDimension(com.github.brivelio.R.dimen.r1).toInt(),true))
        bindView.list.adapter = adapter
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        val klinePeriod = getKlinePeriod()
        // The list is loaded after super.showPopupWindow; a null or empty list returns early and
        // leaves the adapter showing its last data.
        if (klinePeriod == null || klinePeriod.isEmpty()){
            return
        }
        val currIdx = klinePeriod.indexOfFirst { it.period == UserSettings.klinePeriod.period && it.type == UserSettings.klinePeriod.type }
        if (currIdx != -1){
            klinePeriod.onEachIndexed { index, klinePeriodBean ->
                klinePeriodBean.isSelect = index == currIdx
            }
        }else{
            // Falling back to index 0 only sets the flag; UserSettings.klinePeriod is not changed
            // until the user taps an item.
            klinePeriod.onEachIndexed { index, klinePeriodBean ->
                //默认选择第一个
                klinePeriodBean.isSelect = index == 0
            }
        }
        // The selection flags were set on the beans in place, so the adapter receives them already
        // marked.
        adapter.setList(klinePeriod)
    }

    /**
     * popwindow选择成功回调
     */
    interface PeriodSelectListener{
        fun onPeriodSelected(period: KlinePeriodBean)
    }

    /**
     * Same 200 ms slide as the keypad: in from the bottom on show, and out to the bottom on
     * dismiss.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(200L).from(Direction.BOTTOM)).toShow()
    }


    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(200L).from(Direction.IDLE).to(Direction.BOTTOM)).toDismiss()
    }
}
