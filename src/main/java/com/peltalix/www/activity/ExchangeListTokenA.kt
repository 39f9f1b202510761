/*
 * Subclassing TypeToken keeps List<ExchangeBean> past erasure, so Gson can deserialize lists.
 */
package com.peltalix.www.activity

import com.google.gson.reflect.TypeToken
import com.peltalix.www.bean.ExchangeBean

class ExchangeListTokenA internal constructor() : TypeToken<List<ExchangeBean>>()
