/*
 * Logs the user in again from a fingerprint scan instead of a password. onResume starts a
 * FingerprintManager scan and onPause cancels it through the shared cancelSignal, which also stops
 * a second scan from starting while one runs. A successful scan calls login. It posts the
 * remembered account, the source "APP" and the stored deviceToken from the IO dispatcher. Back on
 * the main thread it stores the returned user and account and opens MainActivity. The secondary
 * text switches to LoginActivity instead.
 */
package com.peltalix.www.activity

import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.os.CancellationSignal
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.UserSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.ViewLayoutBinding
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 指纹登录：会话失效时（开了指纹登录且有登录记录）打开的重新登录页。
 * 用系统指纹验证本机主人，通过后以上次登录的账号和本机标识请求指纹登录（FingerprintLoginRequest），
 * 成功则存下会话、进入主页；"密码登录" 转到登录页。
 */
@Suppress("DEPRECATION") // FingerprintManager：系统的指纹接口
class FingerprintLoginActivity(private val layoutRes: Int = R.layout.t) : BaseActivity<ViewLayoutBinding>() {
    /**
     * Non-null only while a scan is running. authenticate sets it before scanning, and success,
     * error or onPause clear it.
     */
    private var cancelSignal: CancellationSignal? = null

    /** 上次登录的账号，不在记录里时取最近一条记录 */
    private val account: String by lazy {
        val cache = UserSettings.loginCache.orEmpty()
        // Read once on first use. If loginAccount matches a cached login it is used. Otherwise the
        // newest cache entry is used, and with an empty cache it falls back to loginAccount
        // itself.
        cache.firstOrNull { it.loginName == UserSettings.loginAccount }?.loginName
            ?: cache.lastOrNull()?.loginName ?: UserSettings.loginAccount
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.textPrimary.text = getString(R.string.s_fingerprint_account, account)
        bindingView.textSecondary.text = getString(R.string.s_password_login)
        bindingView.textSecondary.setOnClickListener { baseStartActivity(LoginActivity::class.java, true) }
        bindingView.imageIcon.setImageResource(R.drawable.s_fingerprint_icon)
        bindingView.imageIcon.setOnClickListener { authenticate() }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // onPause cancels the scan, so each return to the foreground starts a new one.
        authenticate()
    }

    override fun onPause() {
        // Cancelling releases the sensor while hidden, and clearing the field lets the next
        // onResume start a fresh scan.
        cancelSignal?.cancel()
        cancelSignal = null
        super.onPause()
    }

    private fun authenticate() {
        // Keeps an icon tap during a running scan from starting a second one.
        if (cancelSignal != null) return
        val manager = getSystemService(FingerprintManager::class.java)
        // With no sensor or no enrolled finger only a message is shown; cancelSignal stays null,
        // so a later tap or resume checks again.
        if (manager == null || !manager.isHardwareDetected || !manager.hasEnrolledFingerprints()) {
            QuoteFormatUtils.showMessage(getString(R.string.s_fingerprint_unavailable))
            return
        }
        QuoteFormatUtils.showMessage(getString(R.string.s_fingerprint_tip))
        val signal = CancellationSignal()
        cancelSignal = signal
        // No crypto object is passed, so success only tells that an enrolled finger matched; flags
        // are 0 and no handler is given.
        manager.authenticate(null, signal, 0, object : FingerprintManager.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                cancelSignal = null
                login()
            }

            // A mismatch does not end the scan, so cancelSignal is kept and the user can try
            // again.
            override fun onAuthenticationFailed() {
                QuoteFormatUtils.showMessage(getString(R.string.s_fingerprint_failed))
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                // An error ends the scan, including the cancel sent by onPause; clearing the
                // signal lets the next tap or resume start over.
                cancelSignal = null
                errString?.let { QuoteFormatUtils.showMessage(it.toString()) }
            }
        }, null)
    }

    private fun login() {
        showProgressDialog()
        val params = JSONObject()
        params["loginName"] = account
        params["loginSource"] = "APP"
        params["mac"] = Hawk.get("deviceToken", "")
        lifecycleScope.launch(Dispatchers.IO) {
            val res = FingerprintLoginRequest(this@FingerprintLoginActivity, this@FingerprintLoginActivity, params).invoke(this)
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                // Only errorCode 0 with data counts as a login; any other result just closes the
                // dialog and leaves this screen open.
                if (res.errorCode == 0 && res.data != null) {
                    UserSettings.user = res.data
                    UserSettings.loginAccount = account
                    baseStartActivity(MainActivity::class.java, true)
                }
            }
        }
    }

    override fun network(status: Int) {
    }
}
