/*
 * Shows a paged list of messages, reloading from page one on every resume and appending further
 * pages when the list's load-more module asks. loadMessages sends the shared page and rows values
 * through FetchMessagesCall on the IO dispatcher. On the main thread it then replaces or appends
 * records, ends load-more once the list size matches the reported total, and advances page.
 * Tapping an item opens MessageDetailActivity with that item and starts a mark-read request.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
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

    /**
     * Lazy so the click listener can refer back to messageAdapter itself; the adapter starts with
     * no data.
     */
    private val messageAdapter: MessageAdapter by lazy {
        val adapter = MessageAdapter(null)
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putSerializable("type", messageAdapter.getItem(position))
            baseStartActivity(MessageDetailActivity::class.java, bundle, false)
            requestMarkRead(messageAdapter.getItem(position).id)
        }
        adapter
    }

    /**
     * The next page to request, counting from 1; reset in onResume and incremented only after a
     * successful load.
     */
    private var page = 1

    private var rows = 20

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = messageAdapter
        messageAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMessages()
        }
    }

    override fun initData() {
    }

    private fun loadMessages() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            params["rows"] = rows
            params["page"] = page
            val result = withContext(
                Dispatchers.IO,
                FetchMessagesCall(this@MessageCenterActivity, this@MessageCenterActivity, params)
            )
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    // Page 1 replaces the list; e.g. 20 records with a total of 20 ends load-more
                    // at once, while 20 of 45 leaves it open.
                    if (page == 1) {
                        messageAdapter.setList(result.data?.records)
                        val size = messageAdapter.data.size
                        if (size == (result.data?.total?.toInt() ?: 0)) {
                            messageAdapter.loadMoreModule.loadMoreEnd()
                        }
                    } else {
                        // Later pages append; an empty page ends loading, and null records leave
                        // the load-more state as it was.
                        result.data?.records?.let { records ->
                            if (records.size > 0) {
                                messageAdapter.addData(records)
                                val size = messageAdapter.data.size
                                if (size == (result.data?.total?.toInt() ?: 0)) {
                                    messageAdapter.loadMoreModule.loadMoreEnd()
                                } else {
                                    messageAdapter.loadMoreModule.loadMoreComplete()
                                }
                            } else {
                                messageAdapter.loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                    // Advance to the next page after a successful load
                    page++
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    // A failure on page 1 only hides the dialog; page is unchanged, so the next
                    // request asks for the same page.
                    if (page != 1) {
                        messageAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    private fun requestMarkRead(id: String) {
        showProgressDialog()
        // The mark-read work runs as MessageStatusUpdater on the Default dispatcher; this method
        // does not dismiss the dialog it shows.
        lifecycleScope.launch(Dispatchers.Default, block = MessageStatusUpdater(id, this))
    }

    override fun onResume() {
        super.onResume()
        // Reset before loading so that returning from the detail screen refetches from the first
        // page.
        page = 1
        loadMessages()
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun network(status: Int) {
    }
}
