package com.peltalix.www.activity

import com.google.gson.reflect.TypeToken
import com.peltalix.www.bean.ExchangeBean

/**
 * Gson type token for a list of exchanges.
 */
class ExchangeListTypeTokenFour internal constructor() : TypeToken<MutableList<ExchangeBean>?>() {
}
