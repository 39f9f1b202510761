package com.peltalix.www.event

import com.peltalix.www.bean.Trade3002Bean

/**
 * 客户端监听的挂单
 * trade.19.3.002
 * */
class Trade3002WsEvent(val webSocketBean: Trade3002Bean?)
