/*
 * Parses the server time string carried in a request result and hands the parsed timestamp to the
 * fragment's applyServerTime.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

// 处理本次请求返回的服务器时间
internal class ApplyServerTimeLambda(
    private val result: HttpResult<String>,
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // When data is null, nothing is parsed or applied and null is returned.
        return result.data?.let {
            fragment.applyServerTime(DateUtils.parseTimestamp(it, "yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA))
        }
    }
}
