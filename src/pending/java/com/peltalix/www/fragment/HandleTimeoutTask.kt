/*
 * Clears the fragment's loading flag when a timeline page request ended with retCode 504. Any
 * other code leaves the flag as it was.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import kotlinx.coroutines.CoroutineScope

internal class HandleTimeoutTask(
    private val result: HttpResult<PageListBean<TimeLineBean>>,
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (result.retCode == 504) {
            fragment.loadingState = false
        }
    }
}
