/*
 * True only for orders tagged exactly "3003"; this is the same test
 * KLineViewDrawEntrustDataClosure3 applies.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.entities.OrderEntity

/** Picks the entrusted-order lines, which drawEntrustData replaces. */
internal object KLineViewDrawEntrustDataClosure2 : (OrderEntity) -> Boolean {
    override fun invoke(entity: OrderEntity): Boolean = entity.tag == "3003"
}
