/*
 * Base for every data-bound screen: it inflates the layout through data binding, applies status
 * and navigation bar colors plus a skin, and adds an 80 dp overlay strip that reflects socket
 * status. It registers with the event bus and `ActivityNavigator` in `onCreate` and unregisters in
 * `onDestroy`. Bus events drive a risk notice, a warning popup, a message popup and a debounced
 * `network` callback. Subclasses supply the layout, `initView`, `initData` and `network`, and get
 * shared navigation, keyboard and progress-dialog helpers.
 */
package com.peltalix.www.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import locale.LanguageContextWrapper
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.activity.SplashActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.WarningCache
import com.peltalix.www.app.isSettingReady
import com.peltalix.www.app.getRiskSetting
import com.peltalix.www.event.MessageWsEvent
import com.peltalix.www.event.NetWorkStatusEvent
import com.peltalix.www.event.ThemeSuccess
import com.peltalix.www.event.Trade2001WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.event.WsStatusEvent
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.popwindow.MessagePopWindow
import com.peltalix.www.popwindow.ProgressPopWindow
import com.peltalix.www.popwindow.WarningPopWindow
import com.peltalix.www.utils.AppInitializer
import com.peltalix.www.utils.ActivityNavigator
import com.peltalix.www.utils.EventBusHelper
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow
import skin.support.SkinCompatManager

/**
 * Subclasses get `bindingView` before `initView` runs. `initData` is retried on each resume until
 * the network was connected at that moment, and `network` receives 1 or -1 about 1.5 s after each
 * status event.
 */
abstract class BaseActivity<SV : ViewDataBinding> : FragmentActivity() {

    /**
     * Set only in `onResume`, and only when the network was connected right after `initData`.
     * Until then every resume calls `initData` again.
     */
    @JvmField
    protected var isDataInitiated = false
    protected val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * First read in `attachBaseContext`, before `onCreate`, so the wrapped context uses the
     * default locale's language at that moment.
     */
    private val mLanguage: String by lazy { languageName() }
    @JvmField
    internal var mDialogView: ProgressPopWindow? = null
    /**
     * Confirm stores today's date under "popupShownDate". Dismiss stores the current risk setting
     * under "oldRiskNotice". `actionTrade2001` reads both keys to decide whether to show the
     * notice again.
     */
    private val mRiskNoticePop: DefaultPopWindow by lazy {
        DefaultPopWindow(this).apply {
            setButtonText(getString(R.string.R9), getString(R.string.P2))
            setOnConfirmListener(riskNoticeConfirm(this, this@BaseActivity))
            setOnDismissListener(riskNoticeDismiss())
        }
    }
    private var mJob: Job? = null
    /**
     * True only between `onResume` and `onPause`. The warning and message popups are shown only
     * while it is true.
     */
    var isShow = false
    private lateinit var overlayView: View
    private var mThemeInt = 0
    lateinit var bindingView: SV
    /**
     * Kept as a field, but risk comparisons read the "oldRiskNotice" key from Hawk instead.
     */
    private var oldRiskNotice = 0
    var mNetworkStatus = 0
    /**
     * Token captured in `onCreate`. `isSwiftAccount` compares against it.
     */
    private var mToken = ""
    internal val mMessagePopWindow: MessagePopWindow by lazy {
        MessagePopWindow(this).apply {
            listener = messageCallback(this@BaseActivity)
        }
    }
    private val mWarningPopWindow: WarningPopWindow by lazy {
        WarningPopWindow(this)
    }

    private fun messageCallback(activity: BaseActivity<*>) = object : MessagePopWindow.MessageListener {
        override fun start() = activity.mMessagePopWindow.dismiss()
    }

    private fun riskNoticeDismiss() = object : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            Hawk.put("oldRiskNotice", getRiskSetting())
        }
    }

    private fun riskNoticeConfirm(popWindow: DefaultPopWindow, activity: BaseActivity<*>) =
        androidx.core.util.Consumer<Any> {
            popWindow.dismiss()
            Hawk.put("popupShownDate", activity.getDateString(Date()))
        }

    /**
     * `Calendar.MONTH` is zero-based, hence the +1. Parts are not zero-padded, so March 5 gives
     * "year-3-5". The result is only compared for equality with strings built here.
     */
    internal fun getDateString(date: Date): String {
        val calendar = Calendar.getInstance().apply { time = date }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "$year-$month-$day"
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase, mLanguage))
    }

    protected abstract fun getLayoutRes(): Int

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected abstract fun initData()

    protected abstract fun network(status: Int)

    /**
     * A non-null `savedInstanceState` means the activity is being recreated. The task is then
     * restarted from `SplashActivity`, but this instance still completes its setup below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            LogUtils.d("BaseActivity", "----------说明被系统重置清理了")
            startClearLastTask()
        }
        super.onCreate(savedInstanceState)
        // Created before `setContentView` and added after it, so it sits above the layout inside
        // the content frame. It must exist before the bus registration, because `eventWsStatus`
        // touches this lateinit field.
        overlayView = View(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                QuoteFormatUtils.dpToPx(80f)
            )
        }
        overlayView.setBackgroundColor(Color.parseColor("#7ACC1615"))
        setContentView(getLayoutRes())
        val rootView = this.findViewById<ViewGroup>(android.R.id.content)
        rootView.addView(overlayView)
        hideOverlay()
        ActivityNavigator.register(this)
        EventBusHelper.getInstance().register(this)
        // Snapshot of the current token, later used by `isSwiftAccount` to notice an account
        // switch.
        mToken = UserSettings.userToken
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        EventBusHelper.getInstance().unregister(this)
        // Cancelling the scope also drops a pending `network` callback from `netConnect` and a
        // delayed progress dismiss.
        if (lifecycleScope.isActive) lifecycleScope.cancel()
        ActivityNavigator.unregister(this)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Runs on a plain thread so the cache write does not block the main thread while stopping.
        Thread { WarningCache.saveWarnings() }.start()
    }

    /**
     * Calls the `View` overload, not itself. It sets `bindingView` first so `initView` can use it.
     * Because `mThemeInt` is set to 1, this applies the red status bar, dark icons and the "white"
     * skin.
     */
    override fun setContentView(layoutResID: Int) {
        bindingView = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        bindingView.setLifecycleOwner(this)
        setContentView(bindingView.root)

        mThemeInt = 1
        mImmersionBar.statusBarDarkFont(mThemeInt == 1)
        mImmersionBar.navigationBarDarkIcon(mThemeInt == 1)
        if (mThemeInt == 1) {
            mImmersionBar.navigationBarColor("#FFFFFF")
            mImmersionBar.statusBarColor("#E8383F")
        } else {
            mImmersionBar.navigationBarColor("#000000")
            mImmersionBar.statusBarColor("#202020")
        }
        mImmersionBar.init()

        if (mThemeInt == 0) setDark()
        else setLight()
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the task, so the splash screen
     * becomes the only one.
     */
    open fun startClearLastTask() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        // Closes a visible progress dialog when the screen loses focus, so it is not left over the
        // next screen.
        mDialogView?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        // Bar styling is reapplied on each resume, in the same way as in `setContentView`.
        mThemeInt = 1
        mImmersionBar.statusBarDarkFont(mThemeInt == 1)
        mImmersionBar.navigationBarDarkIcon(mThemeInt == 1)
        if (mThemeInt == 1) {
            mImmersionBar.navigationBarColor("#FFFFFF")
            mImmersionBar.statusBarColor("#E8383F")
        } else {
            mImmersionBar.navigationBarColor("#000000")
            mImmersionBar.statusBarColor("#202020")
        }
        mImmersionBar.init()

        if (!isDataInitiated) {
            initData()
            if (AppInitializer.isNetworkConnected()) isDataInitiated = true
        }
        // Feeds the current connectivity through the same debounced path as bus events, so
        // `network` always runs after a resume.
        netConnect(NetWorkStatusEvent(if (!AppInitializer.isNetworkConnected()) -1 else 1))
    }

    fun setDark() {
        SkinCompatManager.getInstance().restoreDefaultTheme()
        EventBus.getDefault().post(ThemeSuccess())
    }

    fun setLight() {
        // Loads the skin named "white" with strategy 1. The `ThemeSuccess` post tells subscribers
        // the skin changed.
        SkinCompatManager.getInstance().loadSkin("white", 1)
        EventBus.getDefault().post(ThemeSuccess())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade2001(event: Trade2001WsEvent?) {
        event?.webSocketBean?.let {
            // The notice appears only when the socket's `riskDegree` exceeds the user's setting
            // and `isSettingReady` is false. Beyond that, one of three must hold: no stored
            // setting, the setting changed, or the stored shown-date is not today. For example,
            // with setting 80, stored 80, degree 85 and confirmed today, nothing shows. The next
            // day it shows again.
            val newRiskNotice = getRiskSetting()
            val formerRiskNotice = Hawk.get("oldRiskNotice", 0)
            val riskNoticeChanged = formerRiskNotice == null || newRiskNotice != formerRiskNotice
            // A changed setting clears readiness, so the notice can reappear right away even if it
            // was confirmed today.
            if (riskNoticeChanged) isSettingReady = false
            val riskLevelChanged = it.riskDegree.toDouble() > getRiskSetting()
            if (riskLevelChanged && !isSettingReady) {
                val currentDateStr = getDateString(Date())
                val lastShownDateStr = Hawk.get("popupShownDate", "")
                val needShowPopup = formerRiskNotice == null
                        || newRiskNotice != formerRiskNotice
                        || currentDateStr != lastShownDateStr
                if (needShowPopup) {
                    Hawk.put("oldRiskNotice", getRiskSetting())
                    // The date is cleared here and written only when the user confirms. Without a
                    // confirm, later events that day still pass the date check.
                    Hawk.put("popupShownDate", "")
                    if (!mRiskNoticePop.isShowing) {
                        mRiskNoticePop.setTitleAndContent(
                            "",
                            getString(R.string.Y0) + getRiskSetting() + "%，" + getString(R.string.J0) + it.riskStrongLine + "%" + getString(R.string.G2)
                        )
                        mRiskNoticePop.showPopupWindow()
                    }
                }
            }
        }
    }

    protected fun baseStartActivity(cls: Class<out Activity>?, finishAble: Boolean) {
        baseStartActivity(cls, null, finishAble)
    }

    protected fun baseStartActivityForResult(cls: Class<*>?, requestCode: Int) {
        baseStartActivityForResult(cls, null, requestCode)
    }

    /**
     * With `finishAble` true, the current screen finishes after launching, so it leaves the back
     * stack.
     */
    protected fun baseStartActivity(
        cls: Class<*>?,
        bundle: Bundle? = null,
        finishAble: Boolean
    ) {
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        if (finishAble) {
            finish()
        }
    }

    protected fun baseStartActivityForResult(
        cls: Class<*>?,
        bundle: Bundle?,
        requestCode: Int
    ) {
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    fun showOverlay() {
        overlayView.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        overlayView.visibility = View.GONE
    }

    protected open fun baseStartActivity(
        cls: Class<out Activity>?,
        bundle: Bundle?,
        flags: Int,
        finishAble: Boolean
    ) {
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // Replaces the flags on the new intent outright rather than adding to them.
        intent.flags = flags
        startActivity(intent)
        if (finishAble) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventWsWarned(event: WarnedEvent) {
        if (isShow) {
            mWarningPopWindow.refreshWarning(event.bean)
            if (!mWarningPopWindow.isShowing) mWarningPopWindow.showPopupWindow()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventWsStatus(event: WsStatusEvent) {
        // A connected socket hides the red strip, and a disconnected one shows it.
        if (event.status) hideOverlay()
        else showOverlay()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(event: MessageWsEvent) {
        if (isShow && !mMessagePopWindow.isShowing) {
            mMessagePopWindow.showPopupWindow()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netConnect(event: NetWorkStatusEvent?) {
        event?.let {
            // Debounce: each event cancels the pending job, so only the last status within 1.5 s
            // reaches `network`. For example, 1 at t=0 and -1 at t=1 s deliver only -1, at t=2.5
            // s.
            if (mJob != null && mJob!!.isActive) mJob?.cancel()
            mJob = lifecycleScope.launch(Dispatchers.Default) {
                delay(1500L)
                withContext(Dispatchers.Main) {
                    network(it.status)
                }
            }
        }
    }

    open fun hideKeyboard() {
        val inputMethodManager =
            this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Skips the call when no view has focus or the focused view is not attached to a window,
        // since no token exists then.
        if (inputMethodManager.isActive && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs only on ACTION_DOWN and never consumes the event; the touch still reaches the views
        // via `super`.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True when an `EditText` has focus and the touch falls outside its window bounds. The
     * comparisons are strict, so a touch exactly on an edge counts as outside. For example, with
     * left 40 and width 200, x=100 keeps the keyboard and x=300 hides it.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Creates the popup lazily, like `showProgressDialog`. The text goes to the view with id `L1`
     * inside it.
     */
    fun progressDialogText(text: String) {
        if (mDialogView == null) {
            mDialogView = ProgressPopWindow(this)
        }
        mDialogView?.let {
            it.setProgressText(text, R.id.L1)
        }
    }

    fun showProgressDialog() {
        if (mDialogView == null) {
            mDialogView = ProgressPopWindow(this)
        }
        mDialogView?.takeIf {
            // Avoids a second show and showing while the activity is finishing.
            !it.isShowing && !this.isFinishing
        }?.let {
            it.setBackgroundColor(getColor(R.color.r1))
            it.showPopupWindow()
        }
    }

    fun dismissProgressDialog() {
        // The close waits 500 ms, so a show that happens within that window is also closed by the
        // pending dismiss.
        lifecycleScope.launch {
            delay(500L)
            withContext(Dispatchers.Main) {
                mDialogView?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Never null: with no extras this returns a fresh empty `Bundle`, and writes to that bundle
     * are not kept on the intent.
     */
    protected val intentExtras: Bundle get() = this.intent?.extras ?: Bundle()

    /**
     * Returns true once per token change and stores the new token, so later calls return false
     * until the token changes again.
     */
    protected fun isSwiftAccount(): Boolean {
        return if (mToken != UserSettings.userToken) {
            mToken = UserSettings.userToken
            true
        } else false
    }

    protected fun isLogin(): Boolean = UserSettings.userToken.isNotBlank()

    private fun languageName() = Locale.getDefault().language

}
