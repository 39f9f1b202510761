/*
 * Formats the SAR legend at the view's current precision. The series index is ignored, so both
 * series print "SAR:", and a null value yields an empty string.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils
import indicator.Indicator

/** SAR legend: the rising (0) and falling (1) series share one label; only the one with a value shows. */
internal class KLineViewLineIndexClosure5x1(
    private val indicator: Indicator,
    private val view: KLineView
) : (Int, Any?) -> String {
    override fun invoke(index: Int, item: Any?): String {
        return if (item == null) "" else "SAR:" + FormatUtils.formatPrice(item, view.mPrecision)
    }
}
