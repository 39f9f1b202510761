package com.peltalix.www.event

import com.peltalix.www.bean.Trade3000Bean

/**
 * 客户端监听的撤单成功或者失败，及委托成功
 * trade.19.3.000
 * */
class Trade3000WsEvent(val webSocketBean: Trade3000Bean?)
