/*
 * Collects a bank card number, bank name, province, city and branch from the form, and rejects a
 * submit tap with a message for the first empty field. Once all five are filled, submitBankInfo
 * shows a progress dialog, builds a JSON request map off the main thread and runs BindBankCall on
 * the IO dispatcher. A zero errorCode in the result closes the screen after a success message,
 * while any other code only dismisses the dialog.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.app.UserSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.BindBankBinding
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The layout id defaults to a generated resource and is the value getLayoutRes returns.
 */
class BindBankActivity(private val layoutRes: Int = R.layout.j) : BaseActivity<BindBankBinding>() {
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.realName.setText(UserSettings.user?.realName)

        bindingView.submit.setOnClickListener {
            val bankCard = bindingView.bankCard.text
            // Checks run in form order and stop at the first empty field, so each tap shows at
            // most one message; text made only of spaces counts as filled.
            if (bankCard.isEmpty()) {
                QuoteFormatUtils.showMessage(getString(R.string.n9))
                return@setOnClickListener
            }
            val name = bindingView.bank.text
            if (name.isEmpty()) {
                QuoteFormatUtils.showMessage(getString(R.string.F6))
                return@setOnClickListener
            }
            val prov = bindingView.province.text
            if (prov.isEmpty()) {
                QuoteFormatUtils.showMessage(getString(R.string.d6))
                return@setOnClickListener
            }
            val city = bindingView.city.text
            if (city.isEmpty()) {
                QuoteFormatUtils.showMessage(getString(R.string.D6))
                return@setOnClickListener
            }
            val address = bindingView.branch.text
            if (address.isEmpty()) {
                QuoteFormatUtils.showMessage(getString(R.string.ca))
                return@setOnClickListener
            }
            submitBankInfo()
        }
    }

    override fun initData() {
    }

    override fun network(status: Int) {
    }

    private fun submitBankInfo() {
        showProgressDialog()
        // Field text is read inside this coroutine, so the request carries whatever the views hold
        // when the block runs, not when the tap happened.
        lifecycleScope.launch(Dispatchers.Default) {
            val reqMap = JSONObject()
            reqMap["bankName"] = bindingView.bank.text.toString()
            reqMap["bankCard"] = bindingView.bankCard.text.toString()
            // Branch is sent as province + city + branch joined together
            reqMap["bankBranch"] = "${bindingView.province.text}${bindingView.city.text}${bindingView.branch.text}"
            val result = withContext(
                Dispatchers.IO,
                BindBankCall(this@BindBankActivity, this@BindBankActivity, reqMap)
            )
            // Zero is the only success code; any other value dismisses the dialog and leaves the
            // activity open for another attempt.
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    QuoteFormatUtils.showMessage(getString(R.string.j))
                    finish()
                }
            }
            else
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
        }
    }
}
