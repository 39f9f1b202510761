/*
 * Maps any request failure to an HttpResult, so callers branch on one code instead of catching
 * exception types.
 */
package http

import android.content.Context
import com.peltalix.www.bean.HttpResult
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 把请求中抛出的异常统一转成 HttpResult：
 * HTTP 错误保留状态码（400、500、504 ...），超时或连不上为 4001，其它 IO 异常及取消为 4002，其余为 4000
 */
object HttpErrorHandler {
    fun <T> handleException(context: Context?, e: Throwable): HttpResult<T> {
        // SocketTimeoutException and the other two are IOExceptions, so they must come before the
        // IOException case, or they would get 4002.
        val code = when (e) {
            is HttpException -> e.code()
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> 4001
            is IOException, is CancellationException -> 4002
            else -> 4000
        }
        return HttpResult(code, code, e.message, null)
    }
}
