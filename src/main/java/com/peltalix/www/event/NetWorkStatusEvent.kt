package com.peltalix.www.event

/**
 * 网络状态变化：1 有网，-1 断网
 */
class NetWorkStatusEvent(val status: Int)
