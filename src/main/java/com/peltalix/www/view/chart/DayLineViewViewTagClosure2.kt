/*
 * A stateless singleton that returns the same tag string on every call.
 */
package com.peltalix.www.view.chart

/**
 * 视图标签提供者，为视图提供固定的标签。
 */
internal object DayLineViewViewTagClosure2 : Function0<String> {
    override fun invoke(): String = "timeLine"
}
