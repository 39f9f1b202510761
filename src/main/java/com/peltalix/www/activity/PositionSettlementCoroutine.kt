/*
 * Coroutine body run after position details load: it closes the progress dialog, then opens the
 * settlement confirmation page only when data and userFund are both non-null.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PositionDetailsBean
import kotlinx.coroutines.CoroutineScope

/**
 * 获取持仓明细成功后跳转结算单页面
 */
internal class PositionSettlementCoroutine(
    private val activity: MainActivity,
    private val v: HttpResult<PositionDetailsBean>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Runs first, so the dialog closes even when no page opens.
        activity.dismissProgressDialog()
        return v.data?.let {
            if (it.userFund != null)
                MainActivity.startPage(
                    activity, ConfirmSettlementStatementActivity::class.java, false
                )
        }
    }
}
