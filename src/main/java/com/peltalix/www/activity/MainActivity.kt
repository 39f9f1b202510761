package com.peltalix.www.activity

import android.os.Bundle
import com.peltalix.www.R
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.AbstractDrawerHomeBinding

/**
 * 主页：抽屉菜单与各页（行情、交易 …）；启动页与登录成功后打开
 */
class MainActivity(private val layoutRes: Int = R.layout.A) : BaseActivity<AbstractDrawerHomeBinding>() {

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) = Unit

    override fun initData() = Unit

    override fun network(status: Int) = Unit
}
