/*
 * Renders order records whose columns change with a display mode set by the host. Mode 0 shows
 * creation time and volume, mode 1 shows trigger time and effective volume, and mode 2 shows
 * creation time, volume and order type. Every bound row container is scrolled to the shared
 * horizontal offset and recorded once in views. Float loss goes through formatPrice, which caps
 * decimals at ten and strips trailing zeros. Because displayMode and scrollX are read only at bind
 * time, rows must be rebound after either one changes.
 */
package com.peltalix.www.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.databinding.ContentLayoutBindingBase
import java.math.RoundingMode

class OrderRecordAdapter(list: MutableList<Trade3004Bean>?) :
    BaseQuickAdapter<Trade3004Bean, BaseDataBindingHolder<ContentLayoutBindingBase>>(
        R.layout.P0, list
    ) {
    private var scrollX = 0

    /**
     * Rounds half-up to at most ten decimals and drops trailing zeros. For example,
     * 0.1234567890123 has 13 decimals in plain form, is cut to 10 as 0.1234567890, and is then
     * printed as 0.123456789.
     */
    private fun formatPrice(price: Double): String {
        val bigDecimal = price.toBigDecimal()
        val plain = bigDecimal.toPlainString()
        val maxDecimalPlaces = 10
        // Counts the digits after the dot in the plain string. With no dot, indexOf returns -1 and
        // the count becomes the whole length, which the cap then limits to ten.
        val decimalPlaces =
            (plain.length - plain.indexOf('.') - 1).coerceAtMost(maxDecimalPlaces)
        val roundedBigDecimal = bigDecimal.setScale(decimalPlaces, RoundingMode.HALF_UP)
        return roundedBigDecimal.stripTrailingZeros().toPlainString()
    }

    // 添加setter方法
    fun setScrollX(scrollX: Int) {
        this.scrollX = scrollX
    }

    // 添加状态变量记录当前显示模式
    private var displayMode: Int = 0

    // 添加setter方法
    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
    }

    fun getDisplayMode(): Int {
        return displayMode
    }

    // Row containers, kept so their horizontal scroll offset can be kept in sync
    val views: ArrayList<View> = ArrayList()

    override fun convert(
        databindingHolder: BaseDataBindingHolder<ContentLayoutBindingBase>, item: Trade3004Bean
    ) {
        val horizontalScrollView = databindingHolder.getView<LinearLayout>(R.id.j3)
        horizontalScrollView.scrollTo(scrollX, 0)
        // A holder keeps the same container across rebinds, so this check keeps each view in the
        // list only once.
        if (!views.contains(horizontalScrollView)) {
            views.add(horizontalScrollView)
        }

        val dataBinding: ContentLayoutBindingBase? = databindingHolder.dataBinding

        if (dataBinding != null) {
            when (item.direction) {
                "B" -> {
                    dataBinding.directionText.setTextColor(context.getColor(R.color.k1))
                }

                else -> {
                    dataBinding.directionText.setTextColor(context.getColor(R.color.b1))
                }
            }
            dataBinding.directionText.text = item.directionName

            dataBinding.timeConditionText.text = item.timeConditionTypeName

            // Exactly 0.0 shows --. A null floatLoss does not equal 0.0, so it is formatted as 0.0
            // instead.
            dataBinding.floatLossText.text = if (item.floatLoss == 0.0) "--" else {
                formatPrice(item.floatLoss ?: 0.0)
            }

            when (displayMode) {
                0 -> {
                    dataBinding.timeText.text = item.createTime
                    dataBinding.orderTypeText.visibility = View.GONE
                    dataBinding.orderTypeLabel.visibility = View.GONE
                    dataBinding.volumeText.text = "${item.volume}"
                }

                1 -> {
                    dataBinding.timeText.text = item.triggerTime
                    dataBinding.orderTypeText.visibility = View.GONE
                    dataBinding.orderTypeLabel.visibility = View.GONE
                    dataBinding.volumeText.text = "${item.effectVolume}"
                }

                2 -> {
                    dataBinding.timeText.text = item.createTime
                    // Order type is made visible only here and hidden in modes 0 and 1.
                    dataBinding.orderTypeText.visibility = View.VISIBLE
                    dataBinding.orderTypeLabel.visibility = View.VISIBLE
                    dataBinding.orderTypeText.text = item.orderTypeName
                    dataBinding.volumeText.text = "${item.volume}"
                }
            }

            // Cleared first so that a recycled row shows nothing when both trigger prices are
            // zero.
            dataBinding.triggerTypeText.text = ""
            dataBinding.triggerPriceText.text = ""
            if (item.triggerProfitPrice != 0.0) {
                dataBinding.triggerTypeText.text = context.getString(R.string.Ua)
                dataBinding.triggerPriceText.text = context.getString(R.string.V) + ":" + item.triggerProfitPrice
            }

            // Checked after the profit price, so when both prices are non-zero the loss texts
            // overwrite the profit ones.
            if (item.triggerLossPrice != 0.0) {
                dataBinding.triggerTypeText.text = context.getString(R.string.pa)
                dataBinding.triggerPriceText.text = context.getString(R.string.V) + ":" + item.triggerLossPrice
            }

            when (item.state) {
                0 -> {
                    dataBinding.stateText.text = context.getString(R.string.H7)
                }

                1 -> {
                    dataBinding.stateText.text = context.getString(R.string.d9)
                }

                2 -> {
                    dataBinding.stateText.text = context.getString(R.string.L5)
                }

                3 -> {
                    dataBinding.stateText.text = context.getString(R.string.O5)
                }
            }

            // Selected rows get a drawable background and the marker view. Other rows reset to a
            // plain colour and hide the marker, so recycled rows lose any old selection.
            if (item.isSelect) {
                dataBinding.itemLayout.setBackgroundResource(R.drawable.K)
                dataBinding.selectedView.visibility = View.VISIBLE
            } else {
                dataBinding.itemLayout.setBackgroundColor(context.getColor(R.color.r1))
                dataBinding.selectedView.visibility = View.GONE
            }

            dataBinding.contractNameText.text = item.contractName
        }
    }
}
