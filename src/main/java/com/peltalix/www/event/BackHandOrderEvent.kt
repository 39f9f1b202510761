package com.peltalix.www.event

/**
 * 回到挂单tab
 * */
class BackHandOrderEvent {

}
