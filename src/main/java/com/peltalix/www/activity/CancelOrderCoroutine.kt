/*
 * Cancels a condition order by its orderId. It first records a trade log entry for the current
 * login name, then sends the cancel request through the logged-in API service. Any thrown error is
 * turned into an HttpResult by HttpErrorHandler, so both outcomes reach the same error-code
 * handling. A non-zero errorCode then leads to a login screen, a main-thread toast, or only a log
 * line, and the result is returned unchanged.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent

import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.TradeLogStore
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils

import http.HttpErrorHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 撤销委托单
class CancelOrderCoroutine(
    private val context: Context?,
    private val orderId: String,
    private val activity: ConditionOrderActivity    // 外部类的Activity对象
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        // Everything thrown inside this block becomes an error HttpResult, including failures
        // while building or storing the log entry, so the checks below always have a result to
        // inspect.
        val result: HttpResult<Any> = try {
            val map: MutableMap<String, Any> = HashMap()
            // 设置上传参数
            map["orderId"] = orderId

            // The orderId is stored as delegateId, and the content is the T5 string followed by a
            // colon.
            val logBean = TradeLogBean.LogBean(7).apply {
                this.contractCode = activity.contractCode
                this.delegateId = orderId
                this.account = UserSettings.loginName
                this.content = activity.getString(R.string.T5) + ":"
            }
            // 添加流水日志条目对象
            val log = TradeLogBean(DateUtils.currentDate(), logBean)
            // 添加流水日志条目
            TradeLogStore.addLog(UserSettings.loginName, log)

            // The log entry is added before this request, so the cancel attempt is logged even if
            // the request later fails or throws.
            val service = ApiServiceFactory.getLoggedService(activity)
            // 执行网络请求
            service.cancelConditionOrder(map)
        } catch (t: Throwable) {
            val errorResult: HttpResult<Any> = HttpErrorHandler.handleException(context, t)
            LogUtils.e("ApiCaller", t.message)
            errorResult
        }
        // 如果错误码不为0，即出错
        if (result.errorCode != 0) {
            // 获取错误码
            val code = result.errorCode
            // 错误码匹配
            when (code) {
                // 跳转到普通登录界面或指纹登录界面
                -1 -> withContext(Dispatchers.Main) {
                    // The fingerprint screen opens only when fingerprint login is on and the cache
                    // size is not 0; a null cache also compares unequal to 0 and opens it, and
                    // return@withContext skips the normal login start.
                    if (isFingerprintLogin) {
                        val caches = UserSettings.loginCache
                        if (caches?.size != 0) {
                            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                            return@withContext
                        }
                    }
                    // With a null context no screen is opened at all.
                    context?.startActivity(Intent(context, LoginActivity::class.java))
                }
                400 -> // 400参数错误
                    withContext(Dispatchers.Main) {
                        // UI calls are switched to Dispatchers.Main because invoke may run on
                        // another dispatcher.
                        QuoteFormatUtils.showMessage("param error")
                    }
                500 -> // 后端服务器错误
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("server error")
                    }
                // Codes 504, 4001 and 4002 only write a log line and give the user no feedback.
                504 -> LogUtils.i("CancelOrderCoroutine", "断网中，没有网络缓存")
                4000 -> {
                    // A missing key reads as 1, so the server message is shown unless some other
                    // status value was stored.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus != null && networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(result.message)
                        }
                    }
                }
                4001 -> LogUtils.i("CancelOrderCoroutine", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.e("CancelOrderCoroutine", "IO异常")
                else -> {
                    if (result.errorCode != 0) {
                        // For any other non-zero code, the server message is shown only when it is
                        // not null.
                        val message = result.message
                        // 消息不为null
                        if (message != null) {
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage(message)
                            }
                        }
                    }
                }
            }
        }
        // The caller gets this same object on success and on error, so it must check errorCode
        // itself.
        return result
    }
}
