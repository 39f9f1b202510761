package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.DateUtils
import java.util.Locale

internal object ParseDateLambda {

    /**
     * Does nothing when data is null; otherwise parses the text with millisecond precision,
     * separated by a colon, as in "2020-01-02 03:04:05:678".
     */
    suspend fun parse(result: HttpResult<String>, fragment: FuturesKlineFragment) {
        val timeText = result.data ?: return
        val timestamp = DateUtils.parseTimestamp(
            timeText,
            "yyyy-MM-dd HH:mm:ss:SSS",
            Locale.CHINA
        )
        // The parsed timestamp is passed as the start point for realtime refresh.
        fragment.startRealtimeRefresh(timestamp)
    }
}
