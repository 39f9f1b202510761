/*
 * Shows a fan-shaped wheel in a popup for picking a period, a main-chart indicator or a sub-chart
 * indicator, and reports the pick through KlineSwitchListener. bindTitleAndData sets the wheel
 * title and builds its segments from getKlinePeriod or from the selected entries of
 * getCommonIndex. The click handler set up in init branches on the same title to turn a tapped
 * segment back into a bean and one callback. bindTitleAndData must run before showing, since it
 * fills the wheel and stores childIndex.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.app.getCommonIndex
import com.peltalix.www.app.getKlinePeriod
import com.peltalix.www.bean.ArcBean
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.databinding.FanSelectorBindingBase
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.view.FanSelectorView
import razerdp.basepopup.BasePopupWindow

class KlineSwitchPopWindow(
   val mContext: Context,
   val onCallback: KlineSwitchListener? = null
) : BasePopupWindow(mContext, -2, -2) {

    /**
     * Set by bindTitleAndData and passed back unchanged in onIndexSelected and onSubIndexCleared;
     * it stays 0 until the first bind.
     */
    private var childIndex:Int = 0

    interface KlineSwitchListener {
        fun onPeriodSelected(periodBean: KlinePeriodBean?)
        fun onMainIndexSelected(indexBean: CommonIndexBean?)
        fun onIndexSelected(indexBean: CommonIndexBean?, index:Int)
        fun onSubIndexCleared(klinePeriodBean: Int)
        fun onAddIndicator()
        fun onManageIndicators()
        fun onCenterClick2()
    }

    private val bindView: FanSelectorBindingBase by lazy {
        DataBindingUtil.inflate<FanSelectorBindingBase>(LayoutInflater.from(mContext), R.layout.q1, null, false)
    }

    init {
        setContentView(bindView.root)
        setBackgroundColor(mContext.getColor(R.color.r1))
        setOverlayMask(true)
        bindView.fanSelector.onWheelClickListener = object : FanSelectorView.OnWheelClickListener {
            override fun onCenterClick() {
                dismiss()

            }

            override fun onWheelClick(
                index: Int,
                segment: ArcBean
            ) {
                // The popup closes first, then at most one listener method runs for the tapped
                // segment.
                dismiss()
                // Branches on the same title as bindTitleAndData so segment kinds match; any title
                // other than R.string.o3 and R.string.eb is treated as the sub-index wheel.
                when (bindView.fanSelector.getTitle()) {
                    context.getString(R.string.o3) -> {
                        // 周期
                        if (segment.title.isNotBlank()) {
                            // The segment shows a label made by getPeriodShortLabel, and
                            // findPeriodBean turns that label back into a period bean.
                            val periodBean = QuoteFormatUtils.findPeriodBean(context, segment.title)
                            onCallback?.onPeriodSelected(periodBean)
                        } else {
                            onCallback?.onCenterClick2()
                        }
                    }
                    context.getString(R.string.eb) -> {
                        // 主图指标
                        if (segment.title.isNotBlank()) {
                            // Sends the first selected type-1 entry whose name equals the segment
                            // title, or null when getCommonIndex returns null or nothing matches.
                            val bean = getCommonIndex()
                                ?.filter { it.select && it.type == 1 }?.find { it.name == segment.title }
                            onCallback?.onMainIndexSelected(bean)
                        } else if (segment.iconResId == R.mipmap.m){
                            onCallback?.onManageIndicators()
                        }else{
                            onCallback?.onAddIndicator()
                        }
                    }
                    else -> {
                        // 副图指标
                        if (segment.title.isNotBlank()) {
                            val bean = getCommonIndex()
                                ?.filter { it.select && it.type == 2 }?.find { it.name == segment.title }
                            // Same first-match lookup over selected type-2 entries, sent with the
                            // childIndex stored at bind time.
                            onCallback?.onIndexSelected(bean, this@KlineSwitchPopWindow.childIndex)
                        }else{
                            onCallback?.onSubIndexCleared(this@KlineSwitchPopWindow.childIndex)
                        }

                    }
                }
            }
        }

    }

    /** Places the wheel with its top left corner at (x, y) on the screen, moved up where it would run off its foot. */
    fun setPopupOffset(x: Int, y: Int) {
        setPopupGravity(Gravity.TOP or Gravity.START)
        contentView.measure(0, 0) // the wheel's own size
        // Example: screen 2000 px high, wheel 600 px, so lowest is 1400; y = 1700 becomes 1400 and
        // y = -50 becomes 0.
        val lowest = mContext.resources.displayMetrics.heightPixels - contentView.measuredHeight
        (contentView.layoutParams as FrameLayout.LayoutParams).setMargins(x, y.coerceAtMost(lowest).coerceAtLeast(0), 0, 0)
    }

    fun bindTitleAndData(str:String, childIndex:Int){
        this.childIndex = childIndex
        bindView.fanSelector.setTitle(str)
        val arcData = mutableListOf<ArcBean>()
        // Data entries come first, then blank-titled icon segments; with selected type-1 entries A
        // and B the main wheel holds A, B, R.mipmap.m, R.mipmap.V, and only the two icons when the
        // list is null.
        when (bindView.fanSelector.getTitle()) {
            context.getString(R.string.o3) -> {
                getKlinePeriod()?.forEach {
                    val name = QuoteFormatUtils.getPeriodShortLabel(context,it)
                    arcData.add(ArcBean(name, 0))
                }
                arcData.add(ArcBean("", R.mipmap.V))
            }
            context.getString(R.string.eb) -> {
                getCommonIndex()?.filter { it.select && it.type == 1 }?.forEach {
                    arcData.add(ArcBean(it.name, 0))
                }
                arcData.add(ArcBean("", R.mipmap.m))
                arcData.add(ArcBean("", R.mipmap.V))
            }
            else -> {
                getCommonIndex()?.filter { it.select && it.type == 2 }?.forEach {
                    arcData.add(ArcBean(it.name, 0))
                }
                arcData.add(ArcBean("", R.mipmap.V))
            }
        }
        getCommonIndex()
        bindView.fanSelector.setData(arcData)
    }

}
