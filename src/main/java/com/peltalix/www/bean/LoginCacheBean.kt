package com.peltalix.www.bean

/**
 * 缓存之前登录的账号和密码
 * */
data class LoginCacheBean(
    var loginAddress: String, //登录地址
    var loginName: String, //登录名
    var loginPassword: String, //登录密码
    var isRememberPwd: Boolean //是否记住密码
)
