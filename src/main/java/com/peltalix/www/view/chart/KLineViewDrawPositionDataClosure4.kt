/*
 * True only for orders tagged exactly "3001", the tag that the day-line tap handler never marks as
 * selected.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.entities.OrderEntity

/** Picks the position lines, which drawPositionData replaces. */
internal object KLineViewDrawPositionDataClosure4 : (OrderEntity) -> Boolean {
    override fun invoke(entity: OrderEntity): Boolean = entity.tag == "3001"
}
