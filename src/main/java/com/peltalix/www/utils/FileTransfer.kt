/*
 * Gives the app's cache directory and zip paths inside it. It also builds an OkHttp RequestBody
 * that streams a file and tells a ProgressListener the running byte count against file.length().
 */
package com.peltalix.www.utils

import com.peltalix.www.app.MyApplication
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * 文件路径；上传文件的请求体（写出时报告进度）
 */
object FileTransfer {
    val cacheDir: File
        get() = MyApplication.getContext().cacheDir

    /** 上传进度：已写出的字节数 / 总字节数 */
    interface ProgressListener {
        fun onProgress(bytesDone: Long, bytesTotal: Long)
    }

    /** 压缩包放在缓存目录：name.zip */
    fun zipFileName(name: String): String = File(cacheDir, "$name.zip").path

    fun createRequestBody(file: File, contentType: MediaType?, listener: ProgressListener): RequestBody =
        object : RequestBody() {
            override fun contentType(): MediaType? = contentType

            override fun contentLength(): Long = file.length()

            override fun writeTo(sink: BufferedSink) {
                // Each read takes at most 8192 bytes, and each chunk is flushed before it is
                // reported. A 20000-byte file therefore reports at least three times, the last at
                // 20000 of 20000. use closes the file even when writing fails.
                file.source().use { source ->
                    var done = 0L
                    while (true) {
                        val read = source.read(sink.buffer, 8192)
                        if (read == -1L) break
                        done += read
                        sink.flush()
                        listener.onProgress(done, contentLength())
                    }
                }
            }
        }
}
