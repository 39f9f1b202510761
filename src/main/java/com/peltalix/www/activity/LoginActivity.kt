/*
 * Runs the login screen: it wipes any earlier session, restores the saved address and account (and
 * the password when remembered), and offers earlier accounts in a popup list. Each time the screen
 * resumes it checks the device clock against server time and loads a fresh captcha, whose id is
 * later sent with the credentials. A valid login click logs an attempt and posts the credentials.
 * On success it stores the user, updates the saved account list and opens the main screen; on
 * failure it logs the failure and reloads the captcha. Shared state lives in UserSettings,
 * TradeLogStore, and the lazily built adapter and popup.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.adapter.LoginCacheAdapter
import com.peltalix.www.app.AppDataHolder
import com.peltalix.www.app.AppStore
import com.peltalix.www.app.Trade3000Cache
import com.peltalix.www.app.TradeLogStore
import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.getLinksRegister
import com.peltalix.www.app.setOpenCompany
import com.peltalix.www.app.getServerTime
import com.peltalix.www.app.setServerTime
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.CaptchaImageCodeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.LoginCacheBean
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.bean.UserBean
import com.peltalix.www.databinding.CheckableSettingBase
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.popwindow.LoginPopWindow
import com.peltalix.www.utils.ActivityNavigator
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.view.FillSpaceTransform
import com.peltalix.www.view.IPOMaxHeightLinearLayoutManager
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

class LoginActivity @JvmOverloads constructor(private val layoutRes: Int = R.layout.z) :
    BaseActivity<CheckableSettingBase>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Lazy, so the popup is only built the first time the account list is opened.
     */
    private val popWindow by lazy { LoginPopWindow(this) }

    /**
     * Counts the clock warnings shown by retryRunnable; onResume resets it to 0.
     */
    var retryCount = 0
    val handler = Handler(Looper.getMainLooper())
    /**
     * Shows the clock warning and reschedules itself until three have shown. The count goes 1, 2,
     * 3, and the third run stops posting, so the user sees three messages about 2.5 s apart.
     */
    private val retryRunnable = object : Runnable {
        override fun run() {
            QuoteFormatUtils.showMessage(getString(R.string.s_time_warning) + getString(R.string.s_time_warning_detail))
            retryCount++
            if (retryCount < 3) {
                handler.postDelayed(this, 2500) // 重复间隔2.5秒
            }
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        // Company data is fetched off the main thread; any failure is only printed, so the screen
        // still opens.
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                val apiService = ApiServiceFactory.createApiService(this@LoginActivity, 1)
                apiService.getOpenCompany()?.let { setOpenCompany(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Fills the shared adapter with saved accounts so the popup list is ready before it is
        // first shown.
        UserSettings.loginCache?.let {
            adapter.setNewInstance(it)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Entering login always drops the previous session, cached trade data and the trade
        // socket, so nothing from an earlier account carries into the next one.
        UserSettings.clearUserSession()
        TradeOrderCache.clear()
        AppDataHolder.clear()
        AppStore.clear()
        Trade3000Cache.clear()
        TradeWebSocketClient.instance.close()
        bindingView.tvTitle.text = getString(R.string.s_login_title)
        bindingView.register.setOnClickListener(this)
        bindingView.login.setOnClickListener(this)
        bindingView.chooseCompany.setOnClickListener(this)
        bindingView.ivCaptcha.setOnClickListener(this)
        bindingView.forgetPassword.setOnClickListener(this)
        // The listener is attached before the remembered password is restored, so the
        // setChecked(true) below also runs onCheckedChanged and saves that same password again.
        bindingView.cbRememberPwd.setOnCheckedChangeListener(this)
        bindingView.address.setText(UserSettings.loginAddress)
        bindingView.etAccount.setText(UserSettings.loginAccount)
        if (UserSettings.rememberPassword) {
            bindingView.etPwd.setText(UserSettings.loginPassword)
            bindingView.cbRememberPwd.setChecked(true)
        }
        bindingView.btnNavigate.setOnClickListener {
            ActivityNavigator.navigate()
        }
        // Each open rebinds the list to the same adapter with a height-limited layout manager and
        // anchors the popup below the arrow button.
        bindingView.accountMore.setOnClickListener { v: View ->
            popWindow.setOverlayNavigationBar(false)
            val recyclerView = popWindow.contentView.findViewById<RecyclerView>(R.id.rv)
            val layoutManager = IPOMaxHeightLinearLayoutManager(this)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setAdapter(adapter)
            popWindow.linkTo(bindingView.accountMore)
                .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                .setBackgroundColor(android.R.color.transparent)
                .showPopupWindow(bindingView.accountMore)
        }
    }

    /**
     * Fetches a new captcha image. A network error, a nonzero errorCode or null data leaves the
     * old image and imageId in place.
     */
    private fun loadCaptcha() {
        lifecycleScope.launch(Dispatchers.IO) {
            val res = try {
                withContext(Dispatchers.IO) {
                    ApiServiceFactory.createApiService(this@LoginActivity, 1).getCaptchaImage()
                } as HttpResult<*>
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            if (res.errorCode == 0) {
                val captcha = res.data as CaptchaImageCodeBean?
                if (captcha == null) return@launch
                // Stored so that submitLogin sends the id of the image the user actually saw.
                this@LoginActivity.imageId = captcha.imageId
                withContext(Dispatchers.Main) {
                    // Image views may only be touched on the main thread.
                    bindingView.ivCaptcha.loadBase64Image(captcha.image)
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun syncServerTime() {
        lifecycleScope.launch(Dispatchers.Default) {
            val r = try {
                withContext(Dispatchers.IO) {
                    ApiServiceFactory.createApiService(this@LoginActivity, 1).getServerTime()
                } as HttpResult<*>
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }

            // Only retCode 0 with non-null data leads to the comparison; any other reply skips the
            // warning.
            if (r.retCode == 0) {
                if (r.data != null) {
                    // The server time is saved first because the comparison below reads it back
                    // through getServerTime.
                    setServerTime(r.data as String? ?: "")
                    val currentTime: String =
                        DateUtils.formatMillis(
                            System.currentTimeMillis(),
                            "yyyy-MM-dd HH:mm:ss:SSS"
                        )

                    // Both times use the same pattern and are compared at millisecond resolution.
                    // A server string that does not match makes parse throw, and the empty catch
                    // then skips the warning.
                    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
                    try {
                        val d1 = sdf.parse(currentTime)
                        val d2 = sdf.parse(getServerTime())
                        val time1 = d1?.time ?: 0L
                        val time2 = d2?.time ?: 0L
                        val diff = Math.abs(time1 - time2)
                        // toMinutes truncates: a gap of 119,999 ms gives 1 and no warning, while
                        // 120,000 ms gives 2 and starts the warning loop.
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                        if (minutes > 1) {
                            // Posted to the main-thread handler because the loop shows messages.
                            handler.post(retryRunnable)
                            // 启动循环提示
                        }
                    } catch (_: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Sends the form as JSON: the account, the password, the fixed source "APP", the device token
     * from Hawk, the typed captcha and imageId. The progress dialog is shown first and dismissed
     * on every outcome.
     */
    private fun submitLogin() {
        showProgressDialog()
        val userSession = JSONObject()
        userSession["loginName"] =
            bindingView.etAccount.text.toString()
        userSession["password"] =
            bindingView.etPwd.text.toString()
        userSession["loginSource"] = "APP"
        userSession["mac"] = Hawk.get("deviceToken", "")
        userSession["imageCode"] = bindingView.imageCaptcha.text.toString()
        userSession["imageId"] = imageId
        lifecycleScope.launch(Dispatchers.IO) {
            val res = try {
                withContext(Dispatchers.IO) {
                    ApiServiceFactory.createApiService(this@LoginActivity, 1).login(userSession)
                } as HttpResult<*>
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
                return@launch
            }
            // On failure a new captcha is requested, a failure entry is logged under the typed
            // account, and the server's message is shown.
            if (res.errorCode != 0) {
                loadCaptcha()
                val logBean = TradeLogBean.LogBean(0)
                logBean.account =
                    bindingView.etAccount.text.toString()
                logBean.content = getString(R.string.s_dlsb)
                logBean.time = DateUtils.currentTime()
                val log = TradeLogBean(
                    DateUtils.currentDate(),
                    logBean
                )
                TradeLogStore.addLog(
                    bindingView.etAccount.text.toString(),
                    log
                )
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    QuoteFormatUtils.showMessage(res.message)
                }
            } else {
                // On success the returned user is stored before anything else is written.
                UserSettings.user = res.data as UserBean?
                val logBean = TradeLogBean.LogBean(0)
                logBean.account = bindingView.etAccount.text.toString()
                logBean.content = getString(R.string.s_dlcg)
                logBean.time = DateUtils.currentTime()
                val log = TradeLogBean(
                    DateUtils.currentDate(),
                    logBean
                )
                TradeLogStore.addLog(
                    UserSettings.loginName,
                    log
                )
                UserSettings.loginAccount = bindingView.etAccount.text.toString()
                // The password is kept only while remember is on; otherwise any earlier saved
                // password is blanked.
                if (!UserSettings.rememberPassword) {
                    UserSettings.loginPassword = ""
                } else {
                    UserSettings.loginPassword = bindingView.etPwd.text.toString()
                }
                // Saved accounts are matched by loginName. With [a, b], a login as b replaces
                // entry 1 with the current address, password and flag, while a login as c appends
                // it as entry 2. When no list is saved, index stays null and nothing is added.
                var loginCacheList = UserSettings.loginCache
                var index: Int? = null
                loginCacheList?.apply {
                    index = indexOfFirst { it.loginName == bindingView.etAccount.text.toString() }
                }
                if (index == null || index == -1) {
                    loginCacheList?.add(
                        LoginCacheBean(
                            bindingView.address.text.toString(),
                            bindingView.etAccount.text.toString(),
                            if (UserSettings.rememberPassword) bindingView.etPwd.text.toString() else "",
                            UserSettings.rememberPassword
                        )
                    )
                } else {
                    val cache = LoginCacheBean(
                        bindingView.address.text.toString(),
                        bindingView.etAccount.text.toString(),
                        if (UserSettings.rememberPassword) bindingView.etPwd.text.toString() else "",
                        UserSettings.rememberPassword
                    )
                    index?.let {
                        loginCacheList?.set(
                            it,
                            cache
                        )
                    }
                }
                // Writing the list back is what persists the change.
                UserSettings.loginCache = loginCacheList
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
                // The address is saved last, just before the main screen opens.
                UserSettings.loginAddress = bindingView.address.text.toString()
                baseStartActivity(MainActivity::class.java, true)

            }
        }
    }

    /**
     * Shared by initData and the account popup. Tapping a row copies its name and, if remembered,
     * its password into the form, then closes the popup.
     */
    private val adapter by lazy {
        LoginCacheAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                val loginCacheBean = getItem(position)
                bindingView.etAccount.setText(loginCacheBean.loginName)
                if (loginCacheBean.isRememberPwd) {
                    bindingView.etPwd.setText(loginCacheBean.loginPassword)
                    // Changing isChecked fires onCheckedChanged, which also updates the global
                    // remember flag and saved password from the form.
                    bindingView.cbRememberPwd.isChecked = true
                } else {
                    bindingView.etPwd.setText("")
                    bindingView.cbRememberPwd.isChecked = false
                }
                popWindow.dismiss()
            }
        }
    }
    /**
     * Id of the captcha currently shown; loadCaptcha writes it and submitLogin sends it.
     */
    private var imageId = ""
    /**
     * Takes effect at once: checking saves the currently typed password, and unchecking clears the
     * saved one.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            UserSettings.rememberPassword = true
            UserSettings.loginPassword = bindingView.etPwd.text.toString()
        } else {
            UserSettings.rememberPassword = false
            UserSettings.loginPassword = ""
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opened with request code 111.
            R.id.choose_company -> baseStartActivityForResult(ChooseCompanyActivity::class.java, 111)
            // Checks run in the order address, account/password, captcha, and only the first empty
            // field is reported.
            R.id.login -> if (bindingView.address.text.isBlank()) {
                QuoteFormatUtils.showMessage(getString(R.string.s_address_empty))
            } else if (bindingView.etAccount.text.isBlank() || bindingView.etPwd.text.isBlank()) {
                QuoteFormatUtils.showMessage(getString(R.string.s_account_pwd_empty))
            } else if (bindingView.imageCaptcha.text.isBlank()) {
                QuoteFormatUtils.showMessage(getString(R.string.s_captcha_empty))
            } else {
                // A start entry is logged before the request, so each attempt leaves a start entry
                // followed by a success or failure entry.
                val logBean = TradeLogBean.LogBean(0)
                logBean.account = bindingView.etAccount.text.toString()
                logBean.content = getString(R.string.s_ksdl)
                logBean.time = DateUtils.currentTime()
                val log = TradeLogBean(
                    DateUtils.currentDate(),
                    logBean
                )
                TradeLogStore.addLog(
                    bindingView.etAccount.text.toString(),
                    log
                )
                submitLogin()
            }

            R.id.register -> {
                // Opens the registration link in any app that handles ACTION_VIEW for that URI.
                val url: String = getLinksRegister()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            R.id.forget_password -> QuoteFormatUtils.showMessage(getString(R.string.s_forget_password_tip))
            R.id.iv_captcha -> loadCaptcha()
        }
    }

    override fun network(status: Int) {

    }

    /**
     * A result code of 111 with data puts the returned "name" extra into the address field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 111 && data != null) {
            val url = data.getStringExtra("name")
            bindingView.address.setText(url)
        }
    }

    /**
     * Runs on every return to the screen, so the warning count restarts, the time is checked again
     * and a fresh captcha is loaded.
     */
    override fun onResume() {
        super.onResume()
        retryCount = 0
        syncServerTime()
        loadCaptcha()
    }

    /**
     * Drops any data-URI prefix before decoding: "data:image/png;base64,AAAA" becomes "AAAA", and
     * with no comma substringAfter returns the whole string.
     */
    fun ImageView.loadBase64Image(base64String: String) {
        val cleanedBase64 = base64String.substringAfter(",")
        // The decoded bytes go straight to Glide, which caches them and applies FillSpaceTransform
        // before showing them.
        val bytes = Base64.decode(cleanedBase64, Base64.DEFAULT)
        Glide.with(this.context)
            .load(bytes)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(FillSpaceTransform())
            .into(this)
    }
}
