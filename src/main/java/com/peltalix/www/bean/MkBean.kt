/*
 * Carries three nullable strings through Android Parcels, written and read back in rf, rp, rt
 * order.
 */
package com.peltalix.www.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @Description  模块信息
 */
@Keep
data class MkBean(
    var rf: String?, // 路由来源
    var rp: String?,   // 路由地址
    var rt: String?  // 路由去向
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Keep this write order identical to the reads in createFromParcel, or the fields arrive
     * swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(rf)
        writeString(rp)
        writeString(rt)
    }

    class Creator : Parcelable.Creator<MkBean> {
        override fun createFromParcel(source: Parcel) = with(source) {
            MkBean(
                readString(),   // rf
                readString(), // rp
                readString() // rt
            )
        }

        override fun newArray(size: Int): Array<MkBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MkBean> = Creator()
    }
}
