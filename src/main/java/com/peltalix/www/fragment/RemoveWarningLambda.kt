/*
 * Clears one side of a cached price warning whose id matches the order, and removes the whole
 * warning when no other threshold is set. It then dismisses that order's drawing on the chart and
 * shows a short toast. Cache work runs on the caller's dispatcher, and only the UI steps switch to
 * main.
 */
package com.peltalix.www.fragment

import android.widget.Toast
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.WarningCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveWarningLambda(
    private val order: OrderEntity,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val warnings1 = WarningCache.findWarnings(UserSettings.userId)
        warnings1.find { it.warnId == order.id }?.apply {
            // A priceTag equal to string K6 clears the upper price, and any other tag clears the
            // lower price.
            if (order.priceTag == fragment.getString(R.string.K6)) {
                if (warningDownPrice == 0.0 && warningUpGain == 0.0 && warningDownGain == 0.0) {
                    WarningCache.removeWarning(order.id)
                } else {
                    warningUpPrice = 0.0
                    WarningCache.putWarning(warnId, this)

                }
            } else {
                if (warningUpPrice == 0.0 && warningUpGain == 0.0 && warningDownGain == 0.0) {
                    WarningCache.removeWarning(order.id)
                } else {
                    warningDownPrice = 0.0
                    WarningCache.putWarning(warnId, this)
                }
            }
            // Runs only when a matching warning was found, because it sits inside the apply block.
            withContext(Dispatchers.Main) {
                fragment.dismissDrawing(tag = order.tag)
                Toast.makeText(fragment.hostContext, fragment.getString(R.string.P5), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
