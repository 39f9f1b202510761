/*
 * Returns a suspend block that sends params through the logged service's removeOptional call and
 * turns any Throwable from the request into an HttpResult via HttpErrorHandler. A non-zero
 * errorCode is then dispatched: some codes run a UI block on Dispatchers.Main, others only log.
 * The same result is returned in every case, so callers must check errorCode themselves.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Removes the contract from the watch-list, reports a non-zero error code and always yields the result
fun FetchExchangeCoroutine(
	context: Context,
	detailActivity: FuturesDetailActivity,
	params: JSONObject
): suspend CoroutineScope.() -> HttpResult<ExchangeBean> = {
	val result: HttpResult<ExchangeBean> = try {
		ApiServiceFactory.getLoggedService(detailActivity).removeOptional(params)
	} catch (throwable: Throwable) {
		val errorResult = HttpErrorHandler.handleException<ExchangeBean>(context, throwable)
		LogUtils.e("ApiCaller", throwable.message)
		errorResult
	}

	if (result.errorCode != 0) {
		// Codes 504, 4001 and 4002 only log and show nothing, and an unlisted code shows something
		// only when message is non-null.
		when (result.errorCode) {
			-1 -> withContext(Dispatchers.Main, LoginRedirect(context))
			400 -> withContext(Dispatchers.Main, ShowParamError())
			500 -> withContext(Dispatchers.Main, ShowServerError())
			504 -> LogUtils.w("FetchExchangeCoroutine", "断网中，没有网络缓存")
			// The message is only shown while the stored network status is 1
			4000 -> if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main, ShowResultMessage(result))
			4001 -> LogUtils.w("FetchExchangeCoroutine", "网络连接超时或者网络连接不可达")
			4002 -> LogUtils.e("FetchExchangeCoroutine", "IO异常")
			else -> if (result.errorCode != 0) result.message?.let { withContext(Dispatchers.Main, ShowMessage(it)) }
		}
	}
	result
}
