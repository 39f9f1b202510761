package com.peltalix.www.event

/**
 * 报价的ws已经打开
 * */
class QutoeWsOpenEvent {
}
