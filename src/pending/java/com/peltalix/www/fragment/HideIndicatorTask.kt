/*
 * Suspend function object that hides the fragment binding's drawAnalysisPopWindow view by setting
 * it GONE, which also frees its layout space.
 */
package com.peltalix.www.fragment

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class HideIndicatorTask(
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.drawAnalysisPopWindow.visibility = View.GONE
    }
}
