/*
 * Binds each QuoteBean to five text cells in a grid. The cells show the extracted time, the
 * formatted ls amount, cvl and lp formatted to py digits, and a route label chosen from mk.rt.
 * Text colours come from comparing prices and from the mk.rf code.
 */
package com.peltalix.www.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.TextGridBinding
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.QuoteFormatUtils

class QuoteAdapter(list: MutableList<QuoteBean>?) :
    BaseQuickAdapter<QuoteBean, BaseDataBindingHolder<TextGridBinding>>(R.layout.R0, list) {

    /**
     * Compares the third argument with the second: greater gives color_fall, smaller gives
     * color_rise, and equal gives color_flat through the skin lookup.
     */
    private fun setPriceColor(textView: TextView, preClose: Double, currentPrice: Double) {
        when {
            currentPrice > preClose -> {
                textView.setTextColor(
                    context.getColor(R.color.color_fall)
                )
            }

            currentPrice < preClose -> {
                textView.setTextColor(
                    context.getColor(R.color.color_rise)
                )
            }

            // Exact double equality. A NaN fails all three branches and leaves the colour from the
            // view's previous bind.
            currentPrice == preClose -> {
                textView.setTextColor(
                    QuoteFormatUtils.getSkinColor(context, R.color.color_flat)
                )
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<TextGridBinding>,
        item: QuoteBean
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.fourthText.text = DateUtils.extractTime(item.time.toString())
            binding.fifthText.text = QuoteFormatUtils.formatAmount(item.ls)
            binding.firstText.text =
                QuoteFormatUtils.formatWithDigits(item.cvl, item.py)
            binding.thirdText.text =
                QuoteFormatUtils.formatWithDigits(item.lp, item.py)

            // lp goes in as the second argument and pclp as the third, so lp 10.0 with pclp 10.5
            // colours the text with color_fall.
            setPriceColor(binding.thirdText, item.lp, item.pclp)
            // With 0.0 as the third argument, a positive cvl gives color_rise, zero gives
            // color_flat and a negative value gives color_fall.
            setPriceColor(binding.firstText, item.cvl, 0.0)

            // Codes 1 to 9 map to string resources; a null mk, a null rt or any other code gives
            // an empty label.
            val routeText = when (item.mk?.rt) {
                "1" -> context.getString(R.string.s_hs)
                "2" -> context.getString(R.string.s_dk)
                "3" -> context.getString(R.string.s_kk)
                "4" -> context.getString(R.string.s_sk)
                "5" -> context.getString(R.string.s_dh)
                "6" -> context.getString(R.string.s_kh)
                "7" -> context.getString(R.string.s_kp2)
                "8" -> context.getString(R.string.s_dp)
                "9" -> context.getString(R.string.s_sp)
                else -> ""
            }

            // rf values other than 0, 1 or 2 set no colour, so a recycled row keeps the fifth
            // cell's previous colour.
            when (item.mk?.rf) {
                "0" -> binding.fifthText.setTextColor(
                    QuoteFormatUtils.getContextColor(context, R.color.color_neutral)
                )

                "1" -> binding.fifthText.setTextColor(
                    QuoteFormatUtils.getContextColor(context, R.color.color_fall)
                )

                "2" -> binding.fifthText.setTextColor(
                    QuoteFormatUtils.getContextColor(context, R.color.color_rise)
                )
            }
            binding.secondText.text = routeText
        }
    }
}
