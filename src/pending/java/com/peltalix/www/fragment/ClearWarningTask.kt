/*
 * Clears one side of the current user's stored price warning whose id matches the order entity. If
 * no other threshold remains set, it deletes the whole warning. It then refreshes the entity's
 * warn line and shows a toast on the main thread.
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

internal class ClearWarningTask(
    private val entity: OrderEntity,
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = UserSettings.userId
        // With no matching warning the task ends silently, with no chart refresh and no toast.
        val warning = WarningCache.findWarnings(userId).firstOrNull { it.warnId == entity.id } ?: return
        // Clear only the side of the warning this line stands for; drop the warning when nothing else is set
        if (entity.priceTag == fragment.getString(R.string.K6)) {
            // For example, if warningDownPrice and both gains are 0, the warning is removed. If
            // warningDownPrice is 5.0, only warningUpPrice is zeroed and the warning is saved
            // again.
            if (warning.warningDownPrice == 0.0 && warning.warningUpGain == 0.0 && warning.warningDownGain == 0.0) {
                WarningCache.removeWarning(entity.id)
            } else {
                warning.warningUpPrice = 0.0
                WarningCache.putWarning(warning.warnId, warning)
            }
        } else {
            if (warning.warningUpPrice == 0.0 && warning.warningUpGain == 0.0 && warning.warningDownGain == 0.0) {
                WarningCache.removeWarning(entity.id)
            } else {
                warning.warningDownPrice = 0.0
                WarningCache.putWarning(warning.warnId, warning)
            }
        }
        withContext(Dispatchers.Main) {
            FuturesKlineFragment.updateWarnLine(fragment, false, entity.tag)
            Toast.makeText(fragment.hostContext, fragment.getString(R.string.P5), Toast.LENGTH_SHORT).show()
        }
    }
}
