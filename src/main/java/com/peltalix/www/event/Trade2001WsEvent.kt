package com.peltalix.www.event

import com.peltalix.www.bean.Trade2001Bean

/**
 * 返回用户登录信息
 * hq.19.2.001
 * */
class Trade2001WsEvent(val webSocketBean: Trade2001Bean?)
