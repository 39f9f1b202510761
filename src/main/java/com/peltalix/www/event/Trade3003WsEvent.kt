package com.peltalix.www.event

/**
 * 客户端监听的持仓变化
 * trade.19.3.003
 * */
class Trade3003WsEvent {
}
