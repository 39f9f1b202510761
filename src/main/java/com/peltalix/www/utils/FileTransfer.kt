package com.peltalix.www.utils

import com.peltalix.www.app.MyApplication
import java.io.File

/**
 * 文件路径
 */
object FileTransfer {
    val cacheDir: File
        get() = MyApplication.getContext().cacheDir
}
