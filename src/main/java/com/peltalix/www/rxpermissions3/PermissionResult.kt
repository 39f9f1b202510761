package com.peltalix.www.rxpermissions3

/** 一项权限的申请结果 */
class PermissionResult(val name: String, val granted: Boolean)
