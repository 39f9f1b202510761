package com.peltalix.www.event

/**
 * 登录成功
 * */
class LoginSuccessEvent {
}
