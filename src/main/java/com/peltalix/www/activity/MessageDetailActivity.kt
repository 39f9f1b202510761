/*
 * Shows one message record passed in the intent extras under the key "type", setting three text
 * views from its title, creation time and content; initData and network do nothing here.
 */
package com.peltalix.www.activity

import android.os.Bundle
import com.peltalix.www.R
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.MessageBean
import com.peltalix.www.databinding.BackViewTextBinding

class MessageDetailActivity constructor(private val layoutRes: Int = R.layout.C) :
    BaseActivity<BackViewTextBinding>() {

    var record: MessageBean.RecordsBean? = null

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast throws if the extra is absent or not a RecordsBean, so any launcher must put a
        // serializable RecordsBean under "type".
        val bean: MessageBean.RecordsBean = intentExtras.getSerializable("type") as MessageBean.RecordsBean
        this.record = bean
        bean.let {
            bindingView.footerView.text = record?.messageTitle
            bindingView.subtitleView.text = record?.createTime
            bindingView.titleView.text = record?.messageContent
        }
    }

    override fun initData() {
    }

    override fun network(status: Int) {
    }
}
