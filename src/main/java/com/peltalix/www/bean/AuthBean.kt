package com.peltalix.www.bean

/**
 * 实名与银行卡认证状态：AuditStatus 0 审核中，1 已通过，2 未通过（附原因）
 */
data class AuthBean(
    val userId: String?,
    val idCard: String?,
    val idCardAuditStatus: Int?,
    val idCardAuditStatusName: String?,
    val idCardAuditReason: String?,
    val bankCard: String?,
    val bankCardAuditStatus: Int?,
    val bankCardAuditStatusName: String?,
    val bankCardAuditReason: String?
)
