/*
 * Cancels one order through the logged-in API service and turns any failure into feedback for the
 * user. A thrown exception is converted by HttpErrorHandler into a result, so the code that
 * follows always has a result to inspect. A nonzero errorCode then chooses a reaction: screen
 * changes and messages are switched to the main dispatcher, while network-type codes are only
 * logged. The result is returned unchanged in every case, so callers must still check errorCode
 * themselves.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderApiCallCoroutine(
    private val context: Context?,
    private val orderId: String,
    private val activity: ConditionTriggeredOrderActivity,
) : suspend (CoroutineScope) -> HttpResult<Any?> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any?>{
        val result = try {
            val paramsMap = HashMap<String, Any>().apply {
                put("orderId",orderId)
            }
            ApiServiceFactory.getLoggedService(activity)
                .cancelOrder(paramsMap)
        }catch (e: Throwable){
            // The logging runs in also, so the handler's converted result is still the value
            // assigned to result.
            HttpErrorHandler.handleException<Any?>(context, e).also {
                LogUtils.e("ApiCaller", e.message)
            }
        }
        // Zero means success; only nonzero codes reach the dispatch below.
        if(result.errorCode != 0){
            result.errorCode.apply {
                when(this){
                    -1 -> {
                        // Starting an activity touches the UI, so this runs on the main dispatcher
                        // instead of the caller's context.
                        withContext(Dispatchers.Main) {
                            if(isFingerprintLogin){
                                UserSettings.loginCache.apply {
                                    // A null login cache or a non-empty one opens fingerprint
                                    // login; only an empty cache opens LoginActivity.
                                    if(this==null||this.size!=0){
                                        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                                    }else {
                                        context?.startActivity(Intent(context, LoginActivity::class.java))
                                    }
                                }
                            }else {
                                context?.startActivity(Intent(context, LoginActivity::class.java))
                            }
                        }
                    }
                    400 -> withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("param error")
                    }
                    500 -> withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("server error")
                    }
                    //网络中断
                    504 -> {
                        LogUtils.w("OrderApiCallCoroutine", "断网中，没有网络缓存")
                    }
                    4000 -> {
                        // The message is shown only when the stored networkStatus is 1, and 1 is
                        // also the default when nothing is stored.
                        if(Hawk.get<Int?>("networkStatus",1)==1){
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage(result.message)
                            }
                        }
                    }
                    //网络连接超时或者网络连接不可达
                    4001 -> {
                        LogUtils.w("OrderApiCallCoroutine", "网络连接超时或者网络连接不可达")
                    }
                    //IO异常
                    4002 -> {
                        LogUtils.i("OrderApiCallCoroutine", "IO异常")
                    }
                    else ->{
                        if(result.errorCode != 0){
                            // A null message shows nothing, so unknown codes without text stay
                            // silent.
                            result.message?.let {
                                withContext(Dispatchers.Main) {
                                    QuoteFormatUtils.showMessage(it)
                                }
                            }
                        }
                    }
                }
            }
        }
        return result
    }
}
