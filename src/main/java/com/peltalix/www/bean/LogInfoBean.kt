/*
 * isSelect starts false and is the only mutable state; the file is fixed.
 */
package com.peltalix.www.bean

import java.io.File

/** 上传日志页的一个日志文件，isSelect 为选中待上传 */
class LogInfoBean(val file: File) {
    var isSelect = false
}
