package com.peltalix.www.event

import com.peltalix.www.bean.Trade3001Bean

/**
 * 客户端监听的实时成交
 * trade.19.3.001
 * */
class Trade3001WsEvent(val webSocketBean: Trade3001Bean?)
