/*
 * Turns a drawn order line into a price warning. It compares the line's price with the fragment's
 * latest price to decide whether it is an upper or a lower alert. It then stores the warning by
 * its id and posts a WarningEvent. Last, it closes the drawing on the main thread.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.event.WarningEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class WarningPriceCoroutine(
    private val entity: OrderEntity,
    private val fragment: DayLineFragment2,
    private val bean: WarningBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // For lines tagged with the K6 string, a lower price becomes the down alert and clears the
        // up alert. For example, with latest 10.0 and price 9.5, down is 9.5 and up is 0.0. A
        // price that is equal or higher sets only up and keeps any down alert.
        if (entity.priceTag == fragment.getString(R.string.K6)) {
            if (entity.price < fragment.latestPrice) {
                bean.warningDownPrice = entity.price
                bean.warningUpPrice = 0.0
            } else {
                bean.warningUpPrice = entity.price
            }
        } else {
            // For other tags, a tie counts as the up alert: a price equal to or above the latest
            // price sets up and clears down. A lower price sets only down.
            if (entity.price >= fragment.latestPrice) {
                bean.warningDownPrice = 0.0
                bean.warningUpPrice = entity.price
            } else {
                bean.warningDownPrice = entity.price
            }
        }
        WarningCache.putWarning(bean.warnId, bean)
        EventBus.getDefault().post(WarningEvent())
        // Dismissal runs on Dispatchers.Main, while the caching and event posting above run on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            // the first argument keeps its default value
            fragment.dismissDrawing(tag = entity.tag)
        }
    }
}
