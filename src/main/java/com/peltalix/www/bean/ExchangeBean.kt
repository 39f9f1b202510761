/*
 * Holds one exchange contract's identifying codes, names, trading flags, price precision and
 * trading-time lists, so it can be handed between Android components as a Parcelable or through
 * Java serialization. Writing goes through writeToParcel and reading through the Parcel
 * constructor, which CREATOR calls. Both walk the constructor properties in the same fixed order,
 * so the two lists must stay in step.
 */
package com.peltalix.www.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 交易所✅
 */
data class ExchangeBean(
    var isMainConnection: Int = 0,
    val exchangeCode: String?,
    val exchangeId: String?,
    val exchangeName: String?,
    val contractCode: String?,
    var contractName: String?,
    var contractShowCode: String?,
    var contractShortCode: String?,
    var currencyId: String?,
    var currencyName: String?,
    val productCode: String?,
    val productId: String?,
    var productName: String?,
    val exchangeDisplay: String?,
    val deliveryDate: String?,
    val isDel: Int = 0,
    val isDelName: String = "",
    val isLimitPrice: Int = 0,
    val isLimitPriceName: String = "",
    val isMain: Int = 0,
    val isExponent: Int = 0,
    val isTrade: Int = 0,
    val isWhiteList: Int = 1,
    val isWhiteListName: String = "",
    val multiple: Double = 0.0,
    val precisions: Int = 0,
    val tickSize: String = "", //最小变动单位
    val showRealTimeList: String?,
    val timeList: String? = "",
    val winterTimeList: String? = "",
    val contractId: String?,
    val userId: String?,
    val id: String?,
    var isOption: Boolean? = false
) : Parcelable, Serializable {

    /**
     * Reads values back in exactly the order writeToParcel wrote them. The four non-null String
     * fields use !! because writeToParcel always writes them from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a presence flag precedes the value; 0 means null
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Writes every property in declaration order. A field added, removed or reordered here must
     * change at the same position in the Parcel constructor, or every later read takes the wrong
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isMainConnection)
        parcel.writeString(exchangeCode)
        parcel.writeString(exchangeId)
        parcel.writeString(exchangeName)
        parcel.writeString(contractCode)
        parcel.writeString(contractName)
        parcel.writeString(contractShowCode)
        parcel.writeString(contractShortCode)
        parcel.writeString(currencyId)
        parcel.writeString(currencyName)
        parcel.writeString(productCode)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(exchangeDisplay)
        parcel.writeString(deliveryDate)
        parcel.writeInt(isDel)
        parcel.writeString(isDelName)
        parcel.writeInt(isLimitPrice)
        parcel.writeString(isLimitPriceName)
        parcel.writeInt(isMain)
        parcel.writeInt(isExponent)
        parcel.writeInt(isTrade)
        parcel.writeInt(isWhiteList)
        parcel.writeString(isWhiteListName)
        parcel.writeDouble(multiple)
        parcel.writeInt(precisions)
        parcel.writeString(tickSize)
        parcel.writeString(showRealTimeList)
        parcel.writeString(timeList)
        parcel.writeString(winterTimeList)
        parcel.writeString(contractId)
        parcel.writeString(userId)
        parcel.writeString(id)
        // The nullable Boolean is copied to a local so it can be checked and smart-cast, because
        // isOption is a var. It is written as a presence flag followed by the value: null writes
        // 0, true writes 1 then 1, and false writes 1 then 0.
        val option = isOption
        if (option == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (option) 1 else 0)
        }
    }

    /**
     * Returning 0 reports that the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExchangeBean> {
        override fun createFromParcel(parcel: Parcel): ExchangeBean {
            return ExchangeBean(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill in.
         */
        override fun newArray(size: Int): Array<ExchangeBean?> {
            return arrayOfNulls(size)
        }
    }
}
