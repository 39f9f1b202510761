/*
 * Lists the app's .xlog files from its external XLog folder, lets the user pick exactly one, and
 * zips and uploads it while a popup shows progress. initData prunes old files and fills the
 * adapter, and a row click selects that row and enables the upload button. onUploadClick requires
 * login, then passes the first selected file to uploadLog. uploadLog resets both progress counters
 * and starts a main-looper handler loop that moves displayProgress one step toward targetProgress
 * every 20 ms. The zip and multipart post run on an IO coroutine, and failures cancel the loop and
 * switch the popup to its error state.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.hutool.core.util.ZipUtil
import com.peltalix.www.R
import com.peltalix.www.adapter.LogListAdapter
import com.peltalix.www.app.UserSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.LogInfoBean
import com.peltalix.www.databinding.ActivityUploadLogBinding
import com.peltalix.www.popwindow.UploadPopWindow
import com.peltalix.www.utils.FileTransfer
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.utils.WeakHandler
import cn.hutool.core.exceptions.UtilException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadLogActivity @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.S
) : BaseActivity<ActivityUploadLogBinding>() {

    private val adapter: LogListAdapter by lazy {
        LogListAdapter(null).also { listAdapter ->
            listAdapter.setOnItemClickListener { _, _, position ->
                for (index in 0 until listAdapter.data.size) {
                    if (index != position) {
                        if (listAdapter.data[index].isSelect) {
                            listAdapter.data[index].isSelect = false
                            listAdapter.notifyItemChanged(index)
                        }
                    } else if (!listAdapter.data[index].isSelect) {
                        listAdapter.data[index].isSelect = true
                        listAdapter.notifyItemChanged(index)
                    }
                }
                // Any tap leaves exactly one row selected, so the button can be enabled without
                // checking.
                bindingView.uploadButton.isEnabled = true
                bindingView.uploadButton.alpha = 1.0f
            }
        }
    }

    internal val popWindow: UploadPopWindow by lazy {
        UploadPopWindow(this)
    }
    /**
     * Upper bound that displayProgress climbs toward. It is reset to 0 at the start of each
     * upload.
     */
    internal var targetProgress = 0
    private var displayProgress = 0

    /**
     * Messages with what == 1 drive the progress loop on the main thread, even when posted from
     * the IO coroutine.
     */
    internal var handler: WeakHandler? = WeakHandler(Looper.getMainLooper()) { msg: Message -> onHandlerMessage(msg) }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun network(status: Int) {
    }

    /**
     * 日志上传事件
     */
    private fun onUploadClick(v: View) {
        val login: Boolean = isLogin()
        if (login) {
            // Only the first selected row is uploaded. With no selection, nothing happens.
            for (index in 0 until adapter.data.size) {
                if (adapter.data[index].isSelect) {
                    uploadLog(adapter.data[index].file)
                    return
                }
            }
        } else {
            baseStartActivity(LoginActivity::class.java, false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.logRecyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.logRecyclerView.adapter = adapter
        bindingView.uploadButton.setOnClickListener { v: View -> onUploadClick(v) }
    }

    override fun initData() {
        val list: MutableList<LogInfoBean> = ArrayList()
        //文件夹
        val logFile = getExternalFilesDir("XLog")
        logFile?.absolutePath?.let {
            var root = File(it)
            if (!root.exists()) {
                root.mkdir()
            }
            //获取子文件
            val files = root.listFiles()
            if (files != null) {
                // The cutoff is 7 × 24 × 3600 × 1000 = 604,800,000 ms before now.
                var lastWeekTime = System.currentTimeMillis() - 3600L * 1000 * 24 * 7
                //删除多余日志
                for (i in files.indices) {
                    // Deletes files older than a week, and any file whose base name contains "__"
                    // regardless of age.
                    if (files[i].lastModified() < lastWeekTime || files[i].nameWithoutExtension.contains("__")) {
                        files[i].delete()
                    }
                    // A file that was just deleted no longer reports isFile, so it is skipped here
                    // and not listed.
                    if (files[i].isFile) {
                        val extension = getFileExtension(files[i].name)
                        // Matches any extension containing "xlog". For example, "2024.xlog" gives
                        // "xlog" and is listed.
                        if (extension != null && extension.contains("xlog")) {
                            list.add(LogInfoBean(files[i]))
                        }
                    }
                }
            }
        } ?: LogUtils.e("UploadLogActivity", "创建文件夹失败，可能需要重启设备。")
        // The list may be empty, which leaves the upload button disabled.
        adapter.setList(list)
    }

    /**
     * 根据操作系统动作Message更新进度条
     */
    private fun onHandlerMessage(message: Message): Boolean {
        if (message.what == 1) {
            updateProgress()
        }
        return false
    }

    private fun updateProgress() {
        // Advances at most one step per tick. If targetProgress stops rising, the loop keeps
        // rescheduling without moving.
        if (displayProgress < targetProgress) {
            displayProgress++
            popWindow.showProgress(displayProgress)
        }

        // Reaching 100 requires targetProgress to be at least 100. The loop ends there and is not
        // rescheduled.
        if (displayProgress > 99) { //完成状态
            popWindow.showReadyState()
        } else {
            handler?.sendEmptyMessageDelayed(1, 20)
        }
    }

    private fun uploadLog(file: File?) {
        if (!popWindow.isShowing) {
            popWindow.showPopupWindow()
        }
        // Resetting the counters and removing pending ticks stops a previous upload's loop from
        // running alongside the new one.
        targetProgress = 0
        displayProgress = 0
        handler?.removeMessages(1)
        popWindow.showProgress(displayProgress)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                handler?.sendEmptyMessageDelayed(1, 20) //启动进度条
                // 压缩日志
                LogUtils.i("UploadLogActivity", "====>日志原名称:${file?.name ?: "--"}")
                // Falls back to "log_" plus the current milliseconds when no file was given.
                // ZipUtil failures surface as UtilException.
                val zipFile = ZipUtil.zip(file?.path, FileTransfer.zipFileName(file?.nameWithoutExtension ?: ("log_" + System.currentTimeMillis())))
                if (zipFile.isFile) {
                    val keyMaps: MutableMap<String, String> = LinkedHashMap()
                    LogUtils.i("UploadLogActivity", "====>日志压缩后大小:${zipFile.length()}byte")
                    LogUtils.i("UploadLogActivity", "====>日志压缩后名称:${zipFile.name}")
                    val progressRequestBody = FileTransfer.createRequestBody(
                        zipFile,
                        "multipart/form-data".toMediaTypeOrNull(),
                        UploadProgressListener(this@UploadLogActivity)
                    )

                    // The server receives the zip under the form field "file", with its own file
                    // name.
                    val filePart = MultipartBody.Part.createFormData("file", zipFile.name, progressRequestBody)

                    val apiType = RequestBody.create("text/plain".toMediaTypeOrNull(), "Android")
                    val fileName = RequestBody.create("text/plain".toMediaTypeOrNull(), UserSettings.loginName)
                    //日志上传
                    val response = withContext(Dispatchers.IO, UploadRequestCoroutine(this@UploadLogActivity, this@UploadLogActivity, filePart, apiType, fileName))
                    // On success this only logs. The popup reaches its ready state through the
                    // progress loop.
                    if (response.errorCode == 0) {
                        withContext(Dispatchers.Main) {
                            LogUtils.i("UploadLogActivity", "====>日志上传成功")
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            handler?.removeMessages(1)
                            popWindow.showErrorState()
                        }
                    }
                } else {
                    return@launch
                }
            } catch (e: UtilException) {
                LogUtils.e("UploadLogActivity", "=====>日志压缩异常:${e.message}")
                withContext(Dispatchers.Main) {
                    handler?.removeMessages(1)
                    popWindow.showErrorState()
                    ToastUtils.showMessage(e.message)
                }
            }
        }
    }

    /**
     * 获取文件扩展名
     * @param filename String?
     * @return String?
     */
    fun getFileExtension(filename: String?): String? {
        // Returns the text after the last dot, for example "a.xlog" gives "xlog". Names with no
        // dot or a trailing dot, such as "log.", come back whole. Null and empty input is returned
        // as is.
        var filename = filename
        if (filename != null && filename.isNotEmpty()) {
            val dotIndex = filename.lastIndexOf('.')
            if (dotIndex > -1 && dotIndex < filename.length - 1) {
                filename = filename.substring(dotIndex + 1)
            }
        }
        return filename
    }
}
