package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

/**
 * 隐藏ProgressDialog
 */
class DismissProgressCoroutine(private val activity: ConditionOrderActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
    }
}
