package com.peltalix.www.event

import com.peltalix.www.bean.MarketWsDataBean

/**
 * 行情hq.19.3.21
 * */
data class MarketWsEvent(val webSocketBean: MarketWsDataBean?)
