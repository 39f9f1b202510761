package com.peltalix.www.event

/**
 * 自选设置成功的event
 * */
class OptionalSuccessEvent {
}
