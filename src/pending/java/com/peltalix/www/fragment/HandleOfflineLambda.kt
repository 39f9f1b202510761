/*
 * Reloads the K-line through loadKline only when the result's retCode is 504; any other code does
 * nothing.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean

/**
 * 离线时的处理
 */
fun HandleOfflineLambda(fragment: FuturesKlineFragment, result: HttpResult<PageListBean<TimeLineBean>>) {
    if (result.retCode == 504) {
        loadKline(fragment)
    }
}
