/*
 * Carries one user's account and session details as immutable strings.
 */
package com.peltalix.www.bean

/**
 * No field is nullable or defaulted, so callers must supply all fourteen.
 */
data class UserBean(
    val userId: String,
    val userTypeValue: String,
    val userTypeCode: String,
    val parentUserType: String,
    val loginName: String,
    val realName: String,
    val headPortrait: String,
    val signKey: String,
    val token: String,
    val roleName: String,
    val mobile: String,
    val googleSecret: String,
    val lastSettleDate: String,
    val demoMode: String
)
