package com.peltalix.www.event

/**
 * 消息推拉
 * */
class MessageWsEvent {
}
