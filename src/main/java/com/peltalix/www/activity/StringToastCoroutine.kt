/*
 * Coroutine body that shows the text given at construction; the scope argument is not used.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope

/**
 * # 文本提示
 * @param [m] 提示文本
 */
class StringToastCoroutine(private val m: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuoteFormatUtils.showMessage(m)
    }
}
