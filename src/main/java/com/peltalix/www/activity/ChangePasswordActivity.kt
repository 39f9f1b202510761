/*
 * Lets a signed-in user change their password, then signs them out so they log in again. Tapping
 * the title view checks the three input fields and submits the old and new passwords on background
 * dispatchers. On success, any stored copies of the password are updated and a confirmation popup
 * appears. Its confirm listener can call back through the companion's static helpers, which reach
 * private members and start the logout and navigation.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.app.TradeLogStore
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.databinding.BackEditBinding2
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The layout resource can be injected through the constructor, and getLayoutRes returns whatever
 * value was given.
 */
class ChangePasswordActivity(
    private val layoutRes: Int = R.layout.k
) : BaseActivity<BackEditBinding2>() {

    /**
     * The popup is built on first access through the popWindow delegate. Tapping outside and
     * pressing back are disabled, so only its confirm button handled by PopWindowSetupListener can
     * close it.
     */
    private val popWindowLazy = lazy {
        DefaultPopWindow(this).apply {
            setOutSideDismiss(false)
            setBackPressEnable(false)
            setTitleAndContent(getString(R.string.e), getString(R.string.Y3))
            setButtonText("", getString(R.string.screen_confirm))
            setOnConfirmListener(
                PopWindowSetupListener(this, this@ChangePasswordActivity)
            )
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        // Every tap on the title view goes through onSubmitClick, so the request is sent only when
        // all field checks pass.
        bindingView.titleView.setOnClickListener { onSubmitClick(it) }
    }


    override fun initData() {

    }

    override fun network(netWorkState: Int) {

    }

    /**
     * Shows progress, builds the JSON body on Default and runs the request on IO. Stored passwords
     * and UI are touched only on Main. A nonzero errorCode just dismisses the progress dialog,
     * with no further handling here.
     */
    private fun submitChangePassword() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject().apply {
                put("oldPassword", bindingView.oldPwd.text.toString())
                // The confirm field is sent as the new password; onSubmitClick has already
                // required it to equal newPwd.
                put("password", bindingView.confirmPwd.text.toString())
            }
            val errorResult = withContext(Dispatchers.IO) {
                SubmitPasswordCoroutine(this@ChangePasswordActivity, this@ChangePasswordActivity, params)()
            }
            if (errorResult.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    if (UserSettings.rememberPassword)
                        UserSettings.loginPassword = bindingView.confirmPwd.text.toString()

                    // Only the first cached entry whose address and account both match is updated.
                    // The list is then assigned back to UserSettings.loginCache.
                    UserSettings.loginCache?.let {
                        it.firstOrNull { bean ->
                            bean.loginAddress == UserSettings.loginAddress
                                    && bean.loginName == UserSettings.loginAccount
                        }?.loginPassword = bindingView.confirmPwd.text.toString()
                        UserSettings.loginCache = it
                    }
                    dismissProgressDialog()
                    popWindow.showPopupWindow()
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }

        }
    }

    private val popWindow: DefaultPopWindow by popWindowLazy


    /**
     * The logout result is awaited on IO. Success writes a log entry under the current login name,
     * then clears the session before leaving this screen.
     */
    private fun doRelogin() {
        lifecycleScope.launch(Dispatchers.IO) {

            val errorResult = withContext(Dispatchers.IO, LogoutRequest(this@ChangePasswordActivity, null, this@ChangePasswordActivity))
            if (errorResult.errorCode == 0) {
                val logBean = TradeLogBean.LogBean(0).apply {
                    account = UserSettings.user?.loginName ?: ""
                    content = getString(R.string.X6)
                    time = DateUtils.currentTime()
                }
                TradeLogStore.addLog(UserSettings.loginName, TradeLogBean(DateUtils.currentDate(), logBean))
                UserSettings.clearUserSession()
                // With fingerprint login on and the cache not empty, the fingerprint screen opens,
                // otherwise the normal login screen.
                if (isFingerprintLogin) {
                    if (UserSettings.loginCache?.size != 0) {
                        baseStartActivity(FingerprintLoginActivity::class.java, true)
                    } else {
                        baseStartActivity(LoginActivity::class.java, true)
                    }
                } else {
                    baseStartActivity(LoginActivity::class.java, true)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // A failed logout leaves the session intact and shows the error result on
                    // Main.
                    ShowResultMessage(errorResult).invoke(this)
                }
            }

        }

    }

    /**
     * Requires 8 to 50 characters, including at least one lowercase letter, one uppercase letter
     * and one digit, from an allowed set of ASCII and full-width symbols. For example, "abcdefg1"
     * fails with no uppercase, while "Abcdefg1" passes.
     */
    private fun isPasswordValid(password: String): Boolean {
        if (TextUtils.isEmpty(password)) {
            return false
        }
        val allSymbols = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[0-9a-zA-Z\\\\`~!@#\$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]{8,50}$"
        val regex = Regex(allSymbols)
        return regex.matches(password)
    }



    companion object {
        /**
         * Checks run in a fixed order and stop at the first failure with one message: both old and
         * new filled, new password valid, new differs from old, confirm filled, confirm equals
         * new.
         */
        private fun ChangePasswordActivity.onSubmitClick(view: View) {
            if (bindingView.oldPwd.length() == 0 || bindingView.newPwd.length() == 0) {
                QuoteFormatUtils.showMessage(getString(com.peltalix.www.R.string.j5))
                return
            }
            if (!isPasswordValid(bindingView.newPwd.text.toString())) {
                QuoteFormatUtils.showMessage(getString(R.string.j5))
                return
            }
            if (bindingView.newPwd.text.toString() == bindingView.oldPwd.text.toString()) {
                QuoteFormatUtils.showMessage(getString(R.string.H8))
                return
            }
            if (bindingView.confirmPwd.length() == 0) {
                QuoteFormatUtils.showMessage(getString(R.string.b4))
                return
            }
            if (bindingView.newPwd.text.toString() != bindingView.confirmPwd.text.toString()) {
                QuoteFormatUtils.showMessage(QuoteFormatUtils.getStringOrEmpty(this, R.string.t3))
                return
            }

            submitChangePassword()
        }

        /**
         * The static helpers below let code outside the class start activities, read the binding
         * and popup, and trigger the logout flow on a given instance.
         */
        @JvmStatic
        fun startNextActivity(context: ChangePasswordActivity, className: Class<out android.app.Activity>, isFinish: Boolean) {
            context.baseStartActivity(className, isFinish)
        }


        @JvmStatic
        fun bindingOf(
            activity: ChangePasswordActivity
        ): BackEditBinding2 {
            return activity.bindingView
        }

        @JvmStatic
        fun popWindowOf(
            activity: ChangePasswordActivity
        ): DefaultPopWindow {
            return activity.popWindow
        }

        @JvmStatic
        fun reloginFromActivity(activity: ChangePasswordActivity) {
            activity.doRelogin()
        }
    }

}
