package com.peltalix.www.activity

import com.peltalix.www.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope

class ShowParamErrorTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Shows a fixed message for a rejected request parameter.
        CommonUtils.showMessage("param error")
    }
}
