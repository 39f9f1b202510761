/*
 * Shows the logged-in user's identity and bank-card verification states and links to screens for
 * editing identity data or binding a bank card. initView sets the title from
 * UserSettings.loginName and wires the two links. initData calls loadAuthInfo, which runs
 * AuthRequestCoroutine off the main thread and then fills the summary and value texts on the main
 * thread. openBindBank reads the authBean saved by that load, so tapping the bank link does
 * nothing until a load has returned data.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.R
import com.peltalix.www.app.UserSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.AuthBean
import com.peltalix.www.databinding.BackViewBinding
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthActivity : BaseActivity<BackViewBinding> {

    /**
     * Stays null until a load with errorCode 0 returns non-null data; openBindBank relies on that.
     */
    private var authBean: AuthBean? = null

    private val layoutRes: Int

    constructor(layoutRes: Int) : super() {
        this.layoutRes = layoutRes
    }

    /**
     * Android creates activities through a no-argument constructor, so this one supplies
     * R.layout.g as the layout.
     */
    constructor() : this(R.layout.g)

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.titleText.text = UserSettings.loginName
        // After a load, this link is visible only when the identity audit status is 2.
        bindingView.subtitleText.setOnClickListener { v: View -> openAuthEdit(v) }
        // After a load, this link is visible only when the bank-card audit status is 2.
        bindingView.infoText.setOnClickListener { v -> openBindBank(v) }
    }

    override fun initData() {
        loadAuthInfo()
    }

    override fun network(status: Int) {

    }

    private fun openAuthEdit(v: View) {
        baseStartActivity(AuthEditActivity::class.java, true)
    }

    /**
     * 只有实名认证成功才能进行绑定
     */
    private fun openBindBank(v: View) {
        // Taps before a successful load are ignored.
        val authBean = authBean ?: return
        // Any status other than 1, null included, shows R.string.a4 and stops. For example, status
        // 2 is refused here.
        if (authBean.idCardAuditStatus == null || authBean.idCardAuditStatus != 1) {
            QuoteFormatUtils.showMessage(getString(R.string.a4))
            return
        }
        baseStartActivity(BindBankActivity::class.java, true)
    }

    private fun loadAuthInfo() {
        showProgressDialog()
        // The request runs on IO and all view updates switch to Main; lifecycleScope cancels the
        // work when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            // AuthRequestCoroutine is a suspend function object, like the Show* classes, used as
            // the withContext block.
            val httpResult = withContext(Dispatchers.IO, AuthRequestCoroutine(this@AuthActivity, this@AuthActivity))
            // A non-zero errorCode only dismisses the dialog, leaving the views and authBean
            // unchanged.
            if (httpResult.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    if (null != httpResult.data) {
                        authBean = httpResult.data
                        //填充实名认证结果数据
                        if (!authBean!!.userId.isNullOrEmpty()) {
                            // Status 0 shows the status name and hides the resubmit link.
                            if ((authBean!!.idCardAuditStatus != null && authBean!!.idCardAuditStatus == 0) ||
                                (authBean!!.idCardAuditStatus != null && authBean!!.idCardAuditStatus == 0)
                            ) {
                                bindingView.summaryText.text = authBean!!.idCardAuditStatusName
                                bindingView.subtitleText.visibility = View.GONE
                            } else if (authBean!!.idCardAuditStatus != null && authBean!!.idCardAuditStatus == 1) {
                                // Status 1 is the success state that openBindBank requires; the ID
                                // card number is shown.
                                bindingView.summaryText.text = authBean!!.idCard
                                bindingView.subtitleText.visibility = View.GONE
                            } else if (authBean!!.idCardAuditStatus != null && authBean!!.idCardAuditStatus == 2) {
                                // A name N and reason R appear as "N(R)". Statuses outside 0–2
                                // leave the text unchanged.
                                bindingView.summaryText.text = authBean!!.idCardAuditStatusName + "(" + authBean!!.idCardAuditReason + ")"
                                bindingView.subtitleText.visibility = View.VISIBLE
                            }

                            // The bank card uses the same 0/1/2 mapping, applied to valueText and
                            // infoText.
                            if ((authBean!!.bankCardAuditStatus != null && authBean!!.bankCardAuditStatus == 0)) {
                                bindingView.valueText.text = authBean!!.bankCardAuditStatusName
                                bindingView.infoText.visibility = View.GONE
                            } else if (authBean!!.bankCardAuditStatus != null && authBean!!.bankCardAuditStatus == 1) {
                                bindingView.valueText.text = authBean!!.bankCard
                                bindingView.infoText.visibility = View.GONE
                            } else if (authBean!!.bankCardAuditStatus != null && authBean!!.bankCardAuditStatus == 2) {
                                bindingView.valueText.text = authBean!!.bankCardAuditStatusName + "(" + authBean!!.bankCardAuditReason + ")"
                                bindingView.infoText.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }
}
