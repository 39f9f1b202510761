/*
 * Suspend callable that parses the time string in an HTTP result and passes the timestamp to the
 * fragment's resolveFrame.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

internal class ApplyServerTime(
    private val result: HttpResult<String>,
    private val fragment: DayLineFragment,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Null data skips parsing and returns null, so resolveFrame is not called.
        return result.data?.let {
            fragment.resolveFrame(DateUtils.parseTimestamp(it, "yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA))
        }
    }
}
