/*
 * Builds a new list of the same four names on every call, always in this order.
 */
package com.peltalix.www.view.chart

/** The sub charts a tap on the time-share chart steps through, in order. */
internal object DayLineViewBarStylesClosure2 : () -> List<String> {
    override fun invoke(): List<String> = listOf("CJL", "MACD", "KD", "RSI")
}
