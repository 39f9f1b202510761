/*
 * Shows an HTML page bundled in the app's assets in a WebView, with JavaScript, file and content
 * access turned on first.
 */
package com.peltalix.www.activity

import android.os.Bundle
import com.peltalix.www.R
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.ActivityWebViewBinding

class WebViewActivity(private val layoutRes: Int = R.layout.U) :
    BaseActivity<ActivityWebViewBinding>() {

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            allowContentAccess = true
        }
        // The settings are applied before loading so the page's scripts can run as it loads.
        bindingView.webView.loadUrl("file:///android_asset/sike_white.html")
    }

    override fun network(status: Int) {
    }

}
