/*
 * Fills the login account dropdown with one row per cached login, showing only loginName; data
 * defaults to null, so the adapter can be built empty.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.LoginCacheBean

/**
 * 登录页账号下拉框：登录过的账号，一行一个
 */
class LoginCacheAdapter(data: MutableList<LoginCacheBean>? = null) :
    BaseQuickAdapter<LoginCacheBean, BaseViewHolder>(R.layout.l0, data) {
    override fun convert(holder: BaseViewHolder, item: LoginCacheBean) {
        holder.setText(R.id.account_name, item.loginName)
    }
}
