/*
 * Shows a list of rates fetched from the logged-in API service in a RecyclerView. initView
 * attaches a LinearLayoutManager and the lazily built RateAdapter, and initData calls loadRates.
 * loadRates shows a progress dialog and runs the request on the IO dispatcher. HttpErrorHandler
 * turns any thrown exception into a result. It then switches to Main to dismiss the dialog and,
 * when errorCode is 0, passes any non-null data to the adapter.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.RateAdapter
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.ActivityRateBinding
import com.peltalix.www.http.ApiServiceFactory
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RateActivity(private val layoutRes: Int = R.layout.I) :
    BaseActivity<ActivityRateBinding>() {


    private val adapter: RateAdapter by lazy { RateAdapter(null) }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter

    }

    override fun initData() {

        loadRates()

    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun network(status: Int) {

    }

    private fun loadRates() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {

            val matchRes = withContext(Dispatchers.IO) {
                runCatching { ApiServiceFactory.getLoggedService(this@RateActivity).rate() }
                    .getOrElse { HttpErrorHandler.handleException(this@RateActivity, it) }
            }

            // Any non-zero errorCode only dismisses the dialog and leaves the list as it was.
            if (matchRes.errorCode == 0) {
                // The dialog and adapter are touched only on Main, because this coroutine runs on
                // Dispatchers.Default.
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()

                    matchRes.data?.let {

                        adapter.setList(it)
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
