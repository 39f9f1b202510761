package com.peltalix.www.bean

/**
 * 图形验证码：image 为 Base64 编码的图片
 */
data class CaptchaImageCodeBean(val imageId: String, val image: String)
