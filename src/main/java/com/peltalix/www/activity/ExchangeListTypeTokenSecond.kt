/*
 * Subclassing lets Gson read the erased List<ExchangeBean> type at runtime.
 */
package com.peltalix.www.activity

import com.google.gson.reflect.TypeToken
import com.peltalix.www.bean.ExchangeBean

class ExchangeListTypeTokenSecond internal constructor() : TypeToken<List<ExchangeBean>>()
