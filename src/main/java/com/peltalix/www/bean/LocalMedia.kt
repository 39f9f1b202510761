/*
 * Parcels only the constructor properties, so isChecked and num go back to false and 0 after
 * unparceling.
 */
package com.peltalix.www.bean

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 相册里的一张图片；isChecked 选中，num 选中的顺序（从 1 起） */
@Parcelize
class LocalMedia(val id: Int, val uri: Uri?, val path: String) : Parcelable {
    var isChecked: Boolean = false
    var num: Int = 0
}
