/*
 * True only for orders tagged exactly "3003", the same test KLineViewDrawEntrustDataClosure2
 * applies when lines are replaced.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.entities.OrderEntity

/** Picks the entrusted-order lines, which drawEntrustData drops when there are no orders. */
internal object KLineViewDrawEntrustDataClosure3 : (OrderEntity) -> Boolean {
    override fun invoke(entity: OrderEntity): Boolean = entity.tag == "3003"
}
