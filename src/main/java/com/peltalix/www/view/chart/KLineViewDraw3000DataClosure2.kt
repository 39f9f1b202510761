/*
 * True only when the order's tag is exactly the string "3000"; the match is case-sensitive string
 * equality.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.entities.OrderEntity

/** Picks the condition-order lines, which draw3000Data replaces. */
internal object KLineViewDraw3000DataClosure2 : (OrderEntity) -> Boolean {
    override fun invoke(entity: OrderEntity): Boolean = entity.tag == "3000"
}
