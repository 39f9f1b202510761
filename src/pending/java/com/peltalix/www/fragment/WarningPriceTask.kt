/*
 * Stores a price warning from an order entity: sets the bean's up or down price against the
 * fragment's last price, caches the bean by warnId, posts a WarningEvent, then clears the order's
 * loading on Main.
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

internal class WarningPriceTask(
    private val entity: OrderEntity,
    private val fragment: FuturesKlineFragment,
    private val bean: WarningBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (entity.priceTag == fragment.getString(R.string.K6)) {
            // For example, with last price 100, a price of 95 sets down to 95 and up to 0.0, while
            // 105 changes only up.
            if (entity.price < fragment.getLastPrice()) {
                bean.warningDownPrice = entity.price
                bean.warningUpPrice = 0.0
            } else {
                bean.warningUpPrice = entity.price
            }
        } else {
            // Otherwise, a price at or above the last price sets up and zeroes down, and a lower
            // price changes only down.
            if (entity.price >= fragment.getLastPrice()) {
                bean.warningDownPrice = 0.0
                bean.warningUpPrice = entity.price
            } else {
                bean.warningDownPrice = entity.price
            }
        }
        WarningCache.putWarning(bean.warnId, bean)
        EventBus.getDefault().post(WarningEvent())
        withContext(Dispatchers.Main) {
            fragment.setOrderLoading(false, entity.tag)
        }
    }
}
