package com.peltalix.www.activity

import com.google.gson.reflect.TypeToken
import com.peltalix.www.bean.ExchangeBean

// 定义 List<ExchangeBean> 的类型
class ExchangeListTypeTokenThird internal constructor() : TypeToken<List<ExchangeBean>>()
