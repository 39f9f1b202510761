/*
 * Eight field names: four header fields, then level-1 ask and bid price and volume.
 */
package com.peltalix.www.utils

internal object OrderBook1Fields : () -> Array<String> {
    override fun invoke(): Array<String> = arrayOf(
        "market", "securityType", "orderTime", "symbol",
        "askPrice1", "askVol1",
        "bidPrice1", "bidVol1"
    )
}
