package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that only hides the progress dialog, with no cache or popup changes.
 */
internal class DismissProgressCoroutine(
    private val activity: ConditionTriggeredOrderActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 关闭加载动画
        activity.dismissProgressDialog()
    }
}
