/*
 * Parcelable holder pairing an optional QuoteBean with two string type tags.
 */
package com.peltalix.www.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketWsDataBean(
    val data: QuoteBean?,
    var dataType: String,
    var type: String
) : Parcelable
