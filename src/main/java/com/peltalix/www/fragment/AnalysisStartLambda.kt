package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class AnalysisStartLambda(private val fragment: DayLineFragment2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Redraws the analysis lines from the store, under the fixed tag "Analysis".
        fragment.refreshOverlays(tag = "Analysis")
    }
}
