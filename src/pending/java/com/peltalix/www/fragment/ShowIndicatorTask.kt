/*
 * Suspend function object that shows or hides the fragment's drawAnalysisPopWindow, depending on
 * isKlineRemainderTime.
 */
package com.peltalix.www.fragment

import android.view.View
import com.peltalix.www.app.isKlineRemainderTime
import kotlinx.coroutines.CoroutineScope

internal class ShowIndicatorTask(
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The check runs on every invocation, so the view follows the current answer.
        if (isKlineRemainderTime()) {
            fragment.binding.drawAnalysisPopWindow.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            fragment.binding.drawAnalysisPopWindow.visibility = View.GONE
        }
    }
}
