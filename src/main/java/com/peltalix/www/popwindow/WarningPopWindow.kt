/*
 * Shows a centered popup with a dimmed background that lists which of a WarningBean's alert
 * thresholds the latest cached quote has crossed. refreshWarning looks up the quote in
 * MarketDataCache and appends one line per triggered threshold to the shared messageBuilder. It
 * then puts that text into valueText. The builder is emptied only in onDismiss, so calling
 * refreshWarning again without a dismiss in between adds to the earlier lines.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.databinding.DataBindingUtil

import com.peltalix.www.R
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.ThreeTextBinding
import com.peltalix.www.utils.QuoteFormatUtils

import razerdp.basepopup.BasePopupWindow

class WarningPopWindow (val mContext: Context): BasePopupWindow(mContext,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {
    /**
     * The binding is inflated without a parent on first access, and init accesses it first, so the
     * layout exists from construction onward.
     */
    private val bindView by lazy{ DataBindingUtil.inflate<ThreeTextBinding>(
        LayoutInflater.from(mContext),R.layout.z1,null,false
    ) }

    /**
     * Carries text across refreshWarning calls until onDismiss clears it.
     */
    private val messageBuilder by lazy { StringBuilder() }


    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        // onClick ignores which view was clicked, and only labelText is registered, so tapping
        // labelText is the only shown way to close the popup.
        bindView.labelText.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        dismiss()
    }

    override fun onCreateDismissAnimation(): Animation {
        // Shrinks from full size to nothing around the view's center (pivot 0.5, 0.5) over 300 ms;
        // the show animation below does the reverse.
        return ScaleAnimation(1f,0f,1f,0f,Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f).apply { duration = 300 }
    }

    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f).apply { duration = 300 }
    }

    fun refreshWarning(bean: WarningBean){
        var quoteData:QuoteBean? = null
        // A null contract code is looked up as an empty key; if there is no cache entry or its
        // data is null, quoteData stays null and everything below is skipped, leaving valueText
        // unchanged.
        MarketDataCache.getMarketData(bean.contractCode?:"")?.run {
            this.data?.run {
                quoteData = this
            }
        }
        quoteData?.run {
            // A threshold that is null or exactly 0.0 counts as unset; comparisons are inclusive,
            // so upPrice 12.5 with lp 12.5 triggers.
            bean.warningUpPrice?.let { upPrice ->
                if (upPrice!=0.0){
                    if (lp>= upPrice){
                        // The newline goes only before later lines, so the text never starts with
                        // a blank line; leftover text from an earlier refresh also counts as
                        // non-blank here.
                        if (!messageBuilder.isBlank()) messageBuilder.append("\n")
                        messageBuilder.append(QuoteFormatUtils.getFormattedString(context,R.string.warning_up_price,bean.name)+ QuoteFormatUtils.formatWithDigits(upPrice,this.py))
                    }
                }
            }
            bean.warningDownPrice?.let { downPrice ->
                if (downPrice!=0.0){
                    if (lp<= downPrice){
                        if (!messageBuilder.isBlank()) messageBuilder.append("\n")
                        messageBuilder.append(QuoteFormatUtils.getFormattedString(context,R.string.warning_down_price,bean.name)+ QuoteFormatUtils.formatWithDigits(downPrice,this.py))
                    }
                }
            }
            bean.warningUpGain?.let { upGain->
                if (upGain!=0.0){
                    // Gain lines append the raw Double, so 5.0 shows as "5.0", while price lines
                    // go through formatWithDigits with py.
                    if (crt>=upGain){
                        if (!messageBuilder.isBlank()) messageBuilder.append("\n")
                        messageBuilder.append("${bean.name}")
                            .append(context.getString(R.string.warning_up_gain)+":")
                            .append(upGain)
                    }
                }
            }
            bean.warningDownGain?.let { downGain ->
                if (downGain!=0.0){
                    // Inclusive like the others, so downGain -3.0 triggers for crt -3.0 or -3.5.
                    if (crt<=downGain){
                        if (!messageBuilder.isBlank()) messageBuilder.append("\n")
                        messageBuilder.append("${bean.name}")
                            .append(context.getString(R.string.warning_down_gain)+":")
                            .append(downGain)
                    }
                }
            }
            // This runs whenever a quote was found, so with no triggered threshold the text
            // becomes empty or keeps earlier un-cleared lines.
            bindView.valueText.setText(messageBuilder)
        }
    }


    override fun onDismiss() {
        super.onDismiss()
        // Clearing after dismissal gives the next refreshWarning an empty builder.
        messageBuilder.clear()
    }

}
