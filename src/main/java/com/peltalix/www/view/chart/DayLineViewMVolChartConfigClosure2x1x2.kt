/*
 * Both the index and value arguments are ignored, so every label it yields is blank.
 */
package com.peltalix.www.view.chart

/**
 * 成交量标签格式化函数，始终返回空字符串。
 */
internal object DayLineViewMVolChartConfigClosure2x1x2 : (Int, Any?) -> String {
    override fun invoke(index: Int, value: Any?): String {
        return ""
    }
}
