package com.peltalix.www.activity

import kotlinx.coroutines.CoroutineScope

/**
 * # 关闭进度条
 * @param [activity] 当前[MainActivity]
 */
internal class DismissProgressCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Called directly with no dispatcher switch, so the caller must already be on the main
        // thread.
        activity.dismissProgressDialog()
    }
}
