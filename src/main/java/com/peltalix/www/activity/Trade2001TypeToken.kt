/*
 * Keeps the generic type TradeWsDataBean<Trade2001Bean> at runtime, so Gson can parse this nested
 * type.
 */
package com.peltalix.www.activity

import com.google.gson.reflect.TypeToken
import com.peltalix.www.bean.Trade2001Bean
import com.peltalix.www.bean.TradeWsDataBean

class Trade2001TypeToken : TypeToken<TradeWsDataBean<Trade2001Bean>>() {
}
