/*
 * True only for orders tagged exactly "3004"; the match is plain, case-sensitive string equality.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.entities.OrderEntity

/** Picks the take-profit / stop-loss lines, which drawStopData replaces. */
internal object KLineViewDrawStopDataClosure2 : (OrderEntity) -> Boolean {
    override fun invoke(entity: OrderEntity): Boolean = entity.tag == "3004"
}
