/*
 * Receives upload byte counts from FileTransfer, turns them into a percentage stored on the
 * activity's targetProgress, and logs each update.
 */
package com.peltalix.www.activity

import com.peltalix.www.utils.FileTransfer
import com.peltalix.www.utils.LogUtils

/**
 *  Description 上传文件进度监听
 */
class UploadProgressListener internal constructor(private val activity: UploadLogActivity) : FileTransfer.ProgressListener {

    override fun onProgress(bytesDone: Long, bytesTotal: Long) {
        // Truncating integer percent: 512 of 2048 bytes gives 25.
        val progress = ((bytesDone.toFloat() / bytesTotal) * 100).toInt()
        activity.targetProgress = progress
        LogUtils.d("UploadProgressListener", "====>日志实际上传进度:${activity.targetProgress}%")

    }
}
