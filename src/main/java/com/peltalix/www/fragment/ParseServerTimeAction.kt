package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * 解析服务器时间
 */
internal class ParseServerTimeAction(
    private val result: HttpResult<String>,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Returns null and leaves the time marker as it is when the response carries no data. The
        // pattern expects a colon before the milliseconds, e.g. "2020-01-02 09:30:00:123".
        return result.data?.let {
            fragment.updateTimeMarker(DateUtils.parseTimestamp(
                it,
                "yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA
            ))
        }
    }
}
