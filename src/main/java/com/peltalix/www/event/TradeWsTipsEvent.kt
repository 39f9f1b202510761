package com.peltalix.www.event

import com.peltalix.www.bean.Trade3000Bean

/**
 * 交易模块的提示信息监听
 * */
class TradeWsTipsEvent(val webSocketBean: Trade3000Bean?)
