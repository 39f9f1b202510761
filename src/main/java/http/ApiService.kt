/*
 * Declares the server endpoints as Retrofit suspend functions; each one is a coroutine call that
 * returns the decoded body. Most request bodies are fastjson JSONObjects, while the time line and
 * order endpoints take a Map instead. Results come wrapped in HttpResult, except the service and
 * company lists, which arrive bare and nullable. A suspend Retrofit call throws HttpException on a
 * non-2xx status and IOException on a network failure, so callers catch the Throwable and pass it
 * to HttpErrorHandler.
 */
package http

import com.alibaba.fastjson.JSONObject
import com.peltalix.www.bean.AuthBean
import com.peltalix.www.bean.CaptchaImageCodeBean
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.MessageBean
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.PositionDetailsBean
import com.peltalix.www.bean.RateBean
import com.peltalix.www.bean.ServicesBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.bean.UserBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 服务端接口。路径相对于 ApiServiceFactory 选定的地址（服务列表 / app / 行情数据 / 日志）
 */
interface ApiService {

    // ======== 服务列表与登录 =========

    @GET("api/services")
    suspend fun getServices(): List<ServicesBean>?

    @GET("api/openCompany")
    suspend fun getOpenCompany(): MutableList<ServicesBean>?

    /** 服务器时间 yyyy-MM-dd HH:mm:ss:SSS */
    @GET("api/serverTime")
    suspend fun getServerTime(): HttpResult<String>

    @GET("api/captchaImage")
    suspend fun getCaptchaImage(): HttpResult<CaptchaImageCodeBean>

    /**
     * Both login calls post a JSONObject and return the same UserBean result, so one result
     * handler can serve either of them.
     */
    @POST("api/login")
    suspend fun login(@Body params: JSONObject): HttpResult<UserBean>

    @POST("api/fingerprintLogin")
    suspend fun fingerprintLogin(@Body params: JSONObject): HttpResult<UserBean>

    // ======== 账户 =========

    /** 退出登录，作废当前 token */
    @POST("user/logout")
    suspend fun logout(@Body params: JSONObject): HttpResult<Any>

    @POST("user/changePassword")
    suspend fun changePassword(@Body params: JSONObject): HttpResult<Any>

    /**
     * requestAuth reads the auth data with a GET and no body, while submitAuth sends it back as a
     * posted JSONObject.
     */
    @GET("user/auth")
    suspend fun requestAuth(): HttpResult<AuthBean>

    @POST("user/submitAuth")
    suspend fun submitAuth(@Body params: JSONObject): HttpResult<Any>

    @POST("user/bindBank")
    suspend fun bindBank(@Body params: JSONObject): HttpResult<Any>

    /**
     * postJson posts to message/list and returns a MessageBean; the read state is changed
     * separately through updateMessageStatus.
     */
    @POST("message/list")
    suspend fun postJson(@Body params: JSONObject): HttpResult<MessageBean>

    @POST("message/read")
    suspend fun updateMessageStatus(@Body params: JSONObject): HttpResult<Any>

    @Multipart
    @POST("log/upload")
    suspend fun uploadLog(
        @Part file: MultipartBody.Part,
        @Part("platform") platform: RequestBody,
        @Part("loginName") loginName: RequestBody
    ): HttpResult<Any>

    /** 币种汇率 */
    @GET("user/rate")
    suspend fun rate(): HttpResult<List<RateBean>>

    @POST("settle/positionDetails")
    suspend fun getPositionDetails(@Body params: JSONObject): HttpResult<PositionDetailsBean>

    // ======== 交易所与合约 =========

    @GET("exchange/list")
    suspend fun getExchangeList(): HttpResult<List<ExchangeBean>>

    /** 一个交易所的合约 {exchangeId} */
    @POST("exchange/contracts")
    suspend fun getExchange(@Body params: JSONObject): HttpResult<List<ExchangeBean>>

    /** 一个合约 {contractId, isMainConnection} */
    @POST("contract/detail")
    suspend fun getExchangeDetail(@Body params: JSONObject): HttpResult<ExchangeBean>

    /** 分时：{code, endDate: 交易日的 endDateTime, minSize, pageSize: 交易分钟数} */
    @POST("quote/timeLine")
    suspend fun fetchTimeLine(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<PageListBean<TimeLineBean>>

    /** 加入自选 {contractId: 合约代码（主连为品种代码）, isMainConnection} */
    @POST("optional/add")
    suspend fun addOptional(@Body params: JSONObject): HttpResult<ExchangeBean>

    /** 从自选中移除一个合约 {contractId} */
    @POST("optional/remove")
    suspend fun removeOptional(@Body params: JSONObject): HttpResult<ExchangeBean>

    /**
     * The calendar arrives as a map from string keys to lists of TradeCalendarBean.
     */
    @GET("quote/tradeCalendar")
    suspend fun getTradeCalendar(): HttpResult<Map<String, List<TradeCalendarBean>>>

    // ======== 委托、条件单、止盈止损 =========

    @POST("order/cancel")
    suspend fun cancelOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any?>

    @POST("conditionOrder/add")
    suspend fun addConditionOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Trade3003Bean>

    @POST("conditionOrder/modify")
    suspend fun modifyConditionOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Trade3003Bean>

    @POST("conditionOrder/cancel")
    suspend fun cancelConditionOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    /**
     * submitOrder and modifyOrder post to the stopOrder endpoints and return untyped data.
     */
    @POST("stopOrder/add")
    suspend fun submitOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    @POST("stopOrder/modify")
    suspend fun modifyOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any>

    /**
     * Like cancelOrder, the result type allows null data.
     */
    @POST("stopOrder/cancel")
    suspend fun cancelStopOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): HttpResult<Any?>
}
