/*
 * Wraps the condition-order call as a suspend function of a CoroutineScope. The service is built
 * from the fragment's host context, and call is given the constructor context.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.http.ApiServiceFactory
import http.call
import kotlinx.coroutines.CoroutineScope

/**
 * 画线下一张新条件单
 */
class PlaceOrderRequest(
    private val context: Context,
    private val fragment: DayLineFragment2,
    private val params: Map<String, Any>
) : suspend (CoroutineScope) -> HttpResult<Trade3003Bean> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Trade3003Bean> = call(context) {
        ApiServiceFactory.getLoggedService(fragment.hostContext).addConditionOrder(params)
    }
}
