/*
 * Suspend function object that waits half a second, then runs UpdateChartWarnLambda with the
 * warnings and fragment on the main dispatcher.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.WarningBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DelayedWarningsTask(
    private val warnings: List<WarningBean>,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //延时更新
        kotlinx.coroutines.delay(500)
        withContext(Dispatchers.Main, UpdateChartWarnLambda(warnings, fragment))
    }
}
