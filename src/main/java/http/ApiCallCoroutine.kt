/*
 * Runs a suspend block that yields an HttpResult and turns any thrown error into an HttpResult
 * through HttpErrorHandler, so the caller always gets a result back. When retCode is nonzero,
 * errorCode picks the reaction: a login redirect, a message shown on the main dispatcher, or only
 * a log entry.
 */
package http

import android.content.Context
import com.peltalix.www.activity.LoginRedirect
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiCallCoroutine(
        private val scope: CoroutineScope,
        private val block: suspend CoroutineScope.() -> HttpResult<*>, //block 是一个带有返回值的协程
        private val context: Context
) {
    /**
     * 执行传入协程( block ),异常信息统一封装至 HttpResult
     */
    @Suppress("SENSELESS_COMPARISON")
    suspend fun handleResult(): HttpResult<*> {
        val ret =
                try {
                    // The block runs with the given scope as its receiver, on the caller's
                    // dispatcher.
                    scope.block()
                } catch (e: Throwable) {
                    HttpErrorHandler.handleException<Any?>(context, e).also {
                        LogUtils.e("ApiCaller", e.message)
                    }
                }

        // Only failed results are inspected; a zero retCode skips all handling.
        if (ret.retCode != 0) {
            when (ret.errorCode) {
                -1 -> withContext(Dispatchers.Main) {
                    // UI work such as the redirect and the messages switches to Dispatchers.Main
                    // first.
                    LoginRedirect(context).invoke(this)
                }
                0 -> {
                }
                400 -> withContext(Dispatchers.Main) {
                    QuoteFormatUtils.showMessage("param error")
                }
                500 -> withContext(Dispatchers.Main) {
                    QuoteFormatUtils.showMessage("server error")
                }
                504 -> LogUtils.w("ApiCallCoroutine", "断网中，没有网络缓存")
                4000 -> {
                    // With no stored networkStatus the default 1 applies, so the message is shown.
                    val get = Hawk.get<Int>("networkStatus",1)
                    if(get==1){
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(ret.message)
                        }
                    }
                }
                4001 -> LogUtils.w("ApiCallCoroutine", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.e("ApiCallCoroutine", "IO异常")
                else ->{
                    if(ret.errorCode!=0){
                        // A null message shows nothing.
                        ret.message?.let {
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage(it)
                            }
                        }
                    }
                }
            }
        }
        return ret
    }

}
