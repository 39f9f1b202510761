package com.peltalix.www.event

import com.peltalix.www.bean.Trade3004Bean

/**
 * 客户端监听的历史委托变化
 * trade.19.3.004
 * */
class Trade3004WsEvent(val webSocketBean: Trade3004Bean?)
