/*
 * After a 500 ms delay, applies the given warnings to the fragment's warn lines on the main
 * dispatcher.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.WarningBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class RefreshWarningsCoroutine(
    private val warnings: List<WarningBean>,
    private val fragment: FuturesKlineFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(500L)
        // The UI update needs the main thread, whatever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            UpdateWarnLinesUi(warnings, fragment).invoke(this)
        }
    }
}
