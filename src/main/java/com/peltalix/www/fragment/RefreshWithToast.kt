/*
 * A suspend block that waits for f.refresh() and then shows the P5 string through
 * QuoteFormatUtils.showMessage. If refresh throws, no message appears.
 */
package com.peltalix.www.fragment

import com.peltalix.www.R
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

/** 刷新数据并显示提示文字的协程块。 */
internal class RefreshWithToast(private val f: StopProfitLossFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        f.refresh()
        QuoteFormatUtils.showMessage(f.getString(R.string.P5))
    }
}
