package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashActivity {

    /**
     * 显示加载提示
     */
    class ShowLoadingText(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Uses getBindingOf(activity) to reach the loading label and sets it to the
            // R.string.mb resource.
            getBindingOf(activity).tvLoadingText.setText(activity.getString(R.string.mb))
        }
    }

    /**
     * 显示结果消息
     */
    class ShowResultMessage(private val result: HttpResult<List<ExchangeBean>>) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            QuoteFormatUtils.showMessage(result.message)
        }
    }

    /**
     * 交易所数据获取器
     */
    private class ExchangeFetcher(
        private val bean: ExchangeBean,
        private val activity: SplashActivity
    ) : suspend (CoroutineScope) -> HttpResult<List<ExchangeBean>>? {
        /**
         * 获取交易所数据
         * @return HttpResult<List<ExchangeBean>> 交易所数据结果
         */
        override suspend fun invoke(scope: CoroutineScope): HttpResult<List<ExchangeBean>>? {
            // 交易所代码
            val exchangeCode = bean.exchangeCode ?: return null

            // 交易所参数
            val map = JSONObject().apply {
                // The request body carries a single field; a bean without exchangeCode returns
                // null above before any request is made.
                put("exchangeId", exchangeCode)
            }

            // 获取交易所数据
            return withContext(Dispatchers.IO) {
                // A thrown exception is turned into an error result by HttpErrorHandler, so the
                // switch below sees transport failures the same way as server-reported codes, and
                // the fetch itself never throws from here.
                val result: HttpResult<List<ExchangeBean>> = try {
                    ApiServiceFactory.getLoggedService(activity)
                        .getExchange(map)
                } catch (e: Throwable) {
                    val errorResult = HttpErrorHandler.handleException(activity, e)
                    LogUtils.e("ApiCaller", e.message)
                    errorResult
                }

                // 错误处理
                if (result.errorCode != 0) {
                    // Every branch that shows a message or starts an activity switches to
                    // Dispatchers.Main first, because this block runs on Dispatchers.IO; the 504,
                    // 4001 and 4002 branches call LogUtils on the IO thread.
                    when (result.errorCode) {
                        -1 -> withContext(Dispatchers.Main) {
                            val context: Context = activity
                            // loginCache is an empty list when nothing is stored, so fingerprint
                            // login needs a remembered account as well as the setting.
                            if (isFingerprintLogin && UserSettings.loginCache?.isNotEmpty() ?: true) {
                                context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                            } else {
                                context.startActivity(Intent(context, LoginActivity::class.java))
                            }
                        }

                        400 ->  // 显式处理 param error
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage("param error")
                            }

                        500 ->  // 显式处理 server error
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage("server error")
                            }

                        504 ->
                            LogUtils.w("SplashActivity", "断网中，没有网络缓存")

                        4000 -> {
                            // A missing key falls back to 1, so the message shows unless
                            // networkStatus has been stored as some other value.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    QuoteFormatUtils.showMessage(result.message)
                                }
                            }
                        }

                        4001 -> {
                            // 超时或网络不可达
                            LogUtils.w("SplashActivity", "网络连接超时或者网络连接不可达")
                        }

                        4002 -> {
                            // IO异常
                            LogUtils.e("SplashActivity", "IO异常")
                        }

                        else -> {
                            // The errorCode check repeats the outer guard; here only a null
                            // message suppresses the toast.
                            if (result.errorCode != 0 && result.message != null) {
                                // 其他错误类型
                                withContext(Dispatchers.Main) {
                                    QuoteFormatUtils.showMessage(result.message)
                                }
                            }
                        }
                    }
                }
                // The result is returned even after an error was handled, so callers still receive
                // the non-zero errorCode and message.
                result
            }
        }
    }
}
