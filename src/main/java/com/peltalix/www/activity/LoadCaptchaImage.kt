/*
 * Puts the base64 image of a fetched captcha bean into the login screen's captcha view, using the
 * activity as receiver for the load call.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.CaptchaImageCodeBean
import kotlinx.coroutines.CoroutineScope

/**
 * 加载验证码图片
 */
class LoadCaptchaImage(
    private val activity: LoginActivity,
    private val mBean: CaptchaImageCodeBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val view = activity.bindingView.ivCaptcha
        with(activity) { view.loadBase64Image(mBean.image) }
    }
}
