package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that does nothing.
 */
internal class EmptyCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Used where a suspend block is required but no work should run.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Do nothing
    }
}
