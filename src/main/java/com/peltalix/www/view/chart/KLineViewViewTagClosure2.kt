/*
 * Supplies the constant tag string "kline" as a stateless singleton.
 */
package com.peltalix.www.view.chart

internal object KLineViewViewTagClosure2 : () -> String {
    override fun invoke(): String {
        return "kline"
    }
}
