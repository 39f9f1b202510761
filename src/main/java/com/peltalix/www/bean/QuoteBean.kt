/*
 * Holds a market quote: five constructor strings and an optional MkBean, plus mutable price,
 * volume and statistic fields that are set after construction. Parceling writes the strings in
 * order, then a 0/1 marker, then the MkBean when present, and CREATOR reads the same sequence
 * back. Only constructor properties travel through a Parcel. Because this is a data class, only
 * they take part in equals, hashCode, copy and toString. Body fields come back at their defaults
 * after parceling.
 */
package com.peltalix.www.bean

import android.os.Parcel
import android.os.Parcelable

data class QuoteBean(
    var ed: String?,
    var cd: String?,
    var pd: String?,
    var pn: String?,
    var time: String?,
    var mk: MkBean?
) : Parcelable {
    var ap1: Double = 0.0// 	卖一价
    var ap2: Double = 0.0// 	卖二价
    var ap3: Double = 0.0// 	卖三价
    var ap4: Double = 0.0// 	卖四价
    var ap5: Double = 0.0// 	卖五价

    var as1: Double = 0.0// 	卖一量
    var as2: Double = 0.0// 	卖二量
    var as3: Double = 0.0// 	卖三量
    var as4: Double = 0.0// 	卖四量
    var as5: Double = 0.0// 	卖五量

    var avp: Double = 0.0// 	均价
    var bp1: Double = 0.0// 	买一价
    var bp2: Double = 0.0// 	买二价
    var bp3: Double = 0.0// 	买三价
    var bp4: Double = 0.0// 	买四价
    var bp5: Double = 0.0// 	买五价

    var bs1: Double = 0.0// 	买一量
    var bs2: Double = 0.0// 	买二量
    var bs3: Double = 0.0// 	买三量
    var bs4: Double = 0.0// 	买四量
    var bs5: Double = 0.0// 	买五量

    var clp: Double = 0.0//收盘价
    var crt:Double=0.0 //实时汇率
    var cvl:Double=0.0//折算实时值
    var hp: Double = 0.0// 	最高价
    var ldp: Double = 0.0// 	最后交易价
    var lop: Double = 0.0//  最低价
    var lp: Double = 0.0// 	最新价
    var ls: Double = 0.0// 	最新量
    var lup: Double = 0.0// 	涨停板
    var op: Double = 0.0// 	开盘价
    var pclp: Double = 0.0// 	昨收盘
    var pslp: Double = 0.0// 昨结算
    var ptr: Double = 0.0// 	涨跌
    var slp: Double = 0.0// 	结算价
    var sw: Double = 0.0// 	价差
    var tct: Double = 0.0// 	成交笔数
    var tr: Double = 0.0// 	涨幅
    var ts: Double = 0.0// 	总成交量
    var ft:Int=1//格式
    var py:Int=2//精度
    /**
     * Returns 0, declaring no file descriptors in the parceled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.ed)
        dest.writeString(this.cd)
        dest.writeString(this.pd)
        dest.writeString(this.pn)
        dest.writeString(this.time)
        // Copied to a local because Kotlin cannot smart-cast the mutable property mk after the
        // null check.
        val mk = this.mk
        // Marker 0 stands for null; createFromParcel reads it before deciding whether to build an
        // MkBean.
        if (mk == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mk.writeToParcel(dest, flags)
        }
    }
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuoteBean> {
            override fun createFromParcel(source: Parcel): QuoteBean {
                // Reads in exactly the order writeToParcel wrote, so any mismatch shifts every
                // later read.
                return QuoteBean(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else MkBean.CREATOR.createFromParcel(source)
                )
            }

            // Slots start as null, hence the nullable element type.
            override fun newArray(size: Int): Array<QuoteBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
