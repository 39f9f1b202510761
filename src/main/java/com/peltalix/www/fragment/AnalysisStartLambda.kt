package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class AnalysisStartLambda(private val fragment: DayLineFragment2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Shows the loading indicator under the fixed tag "Analysis".
        fragment.showLoading(tag = "Analysis")
    }
}
