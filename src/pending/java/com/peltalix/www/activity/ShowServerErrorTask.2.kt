package com.peltalix.www.activity

import com.peltalix.www.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope

class ShowServerErrorTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Shows a fixed message for a server-side failure.
        CommonUtils.showMessage("server error")
    }
}
