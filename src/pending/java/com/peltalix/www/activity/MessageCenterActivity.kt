package com.peltalix.www.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.module.h_2
import com.peltalix.www.R
import com.peltalix.www.adapter.MessageAdapter
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.BackListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageCenterActivity(
    private val layoutRes: Int = R.layout.B
) : BaseActivity<BackListBinding>() {

    private val messageAdapter: MessageAdapter by lazy {
        val adapter = MessageAdapter(null)
        adapter.z1 { _, _, position ->
            val bundle = Bundle()
            bundle.putSerializable("type", messageAdapter.getItem(position))
            baseStartActivity(MessageDetailActivity::class.java, bundle, false)
            // The item is read twice by position; the list must not change between opening the
            // detail and the mark-read request.
            requestMarkRead(messageAdapter.getItem(position).id)
        }
        adapter
    }

    private var page = 1

    private var rows = 20

    override fun initView(savedInstanceState: Bundle?) {
        getBindingView().recyclerView.layoutManager = LinearLayoutManager(this)
        getBindingView().recyclerView.adapter = messageAdapter
        // Scrolling to the end triggers loadMessages with the current page value.
        messageAdapter.j0().a {
            loadMessages()
        }
    }

    override fun initData() {
    }

    private fun loadMessages() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.a()) {
            val params = JSONObject()
            params["rows"] = rows
            params["page"] = page
            val result = withContext(
                Dispatchers.c(),
                FetchMessagesCall(this@MessageCenterActivity, this@MessageCenterActivity, params)
            )
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    // Page 1 replaces the adapter contents, while later pages append to what is
                    // already shown.
                    if (page == 1) {
                        messageAdapter.t1(result.data?.records)
                        val size = messageAdapter.P().size
                        // Once the adapter holds as many items as the reported total, further
                        // loading is turned off; a missing total counts as 0.
                        if (size == (result.data?.total?.toInt() ?: 0)) {
                            h_2.B(messageAdapter.j0(), false, 1, null)
                        }
                    } else {
                        result.data?.records?.let { records ->
                            if (records.size > 0) {
                                messageAdapter.p(records)
                                val size = messageAdapter.P().size
                                if (size == (result.data?.total?.toInt() ?: 0)) {
                                    h_2.B(messageAdapter.j0(), false, 1, null)
                                } else {
                                    // More items remain, so the load-more view is marked complete
                                    // and can fire again.
                                    messageAdapter.j0().y()
                                }
                            } else {
                                // An empty later page is taken as the end of the list, so
                                // load-more is disabled.
                                h_2.B(messageAdapter.j0(), false, 1, null)
                            }
                        }
                    }
                    // Advance to the next page after a successful load
                    page++
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    private fun requestMarkRead(id: String) {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.a(), block = MessageStatusUpdater(id, this))
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts paging at page 1, so returning from the detail screen reloads the
        // list from the top and shows any read-state change.
        page = 1
        loadMessages()
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun network(status: Int) {
    }
}
