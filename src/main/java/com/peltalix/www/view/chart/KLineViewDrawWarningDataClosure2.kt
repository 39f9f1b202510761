/*
 * True only for orders tagged exactly "Warning"; the match is case-sensitive, so "warning" does
 * not match.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.entities.OrderEntity

/** Picks the price-warning lines, which drawWarningData replaces. */
internal object KLineViewDrawWarningDataClosure2 : (OrderEntity) -> Boolean {
    override fun invoke(entity: OrderEntity): Boolean = entity.tag == "Warning"
}
