package com.peltalix.www.event

/**
 * 推拉的socket状态
 * */
class WsStatusEvent( var type: String = "", var status: Boolean) {
}
