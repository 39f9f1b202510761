/*
 * Shows progress on the main thread, then sends the bean's exchangeCode as exchangeId through
 * ExchangeRequest on the IO dispatcher and returns its result.
 */
package com.peltalix.www.activity

import com.alibaba.fastjson.JSONObject
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The activity is passed as both the Context and the MainActivity of the request.
 */
fun LoadExchange(bean:ExchangeBean, activity: MainActivity): suspend CoroutineScope.() -> HttpResult<List<ExchangeBean>> = {
    withContext(Dispatchers.Main, ShowProgressTask(activity))
    val jsonMap=JSONObject()
    jsonMap["exchangeId"]=bean.exchangeCode
    // the request runs off the main thread
    val result= withContext(Dispatchers.IO, ExchangeRequest(activity,activity,jsonMap))
    result
}
