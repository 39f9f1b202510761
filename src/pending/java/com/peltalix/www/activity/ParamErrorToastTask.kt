package com.peltalix.www.activity

import com.peltalix.www.utils.showMessage
import kotlinx.coroutines.CoroutineScope

/**
 * Always shows the fixed "param error" text. The scope is not used.
 */
class ParamErrorToastTask() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showMessage("param error")
    }
}
