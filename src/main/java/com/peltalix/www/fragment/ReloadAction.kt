/*
 * Suspend action that asks the held PositionFragment to reload and does nothing else.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class ReloadAction (private val fragment: PositionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        fragment.reload()

    }
}
