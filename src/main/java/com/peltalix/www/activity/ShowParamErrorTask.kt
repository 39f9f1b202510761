/*
 * Shows the fixed text "param error" through QuoteFormatUtils when invoked as a suspend lambda.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils

import kotlinx.coroutines.CoroutineScope

class ShowParamErrorTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage("param error")
    }

}
