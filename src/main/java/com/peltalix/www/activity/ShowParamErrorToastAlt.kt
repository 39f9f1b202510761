/*
 * Suspend function value that shows the fixed text "param error" and ignores the scope it
 * receives.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 显示参数错误提示
 */
class ShowParamErrorToastAlt : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("param error")
    }
}
