/*
 * Supplies the 64 field names for a ten-level order book row in a fixed order: four header fields,
 * then thirty ask fields, then thirty bid fields. Each level lists price, No and volume in that
 * order, so ask level n starts at index 4 + 3(n-1); for example, askPrice3 is at index 10, and
 * bidPrice1 is at index 34.
 */
package com.peltalix.www.utils

internal object OrderBook10Fields : () -> Array<String> {
    /**
     * A new array is built on every call, so callers can change it freely.
     */
    override fun invoke(): Array<String> = arrayOf(
        // Basic Fields
        "market", "securityType", "orderTime", "symbol",
        // Ask Prices and Volumes
        "askPrice1", "askNo1", "askVol1",
        "askPrice2", "askNo2", "askVol2",
        "askPrice3", "askNo3", "askVol3",
        "askPrice4", "askNo4", "askVol4",
        "askPrice5", "askNo5", "askVol5",
        "askPrice6", "askNo6", "askVol6",
        "askPrice7", "askNo7", "askVol7",
        "askPrice8", "askNo8", "askVol8",
        "askPrice9", "askNo9", "askVol9",
        "askPrice10", "askNo10", "askVol10",
        // Bid Prices and Volumes
        "bidPrice1", "bidNo1", "bidVol1",
        "bidPrice2", "bidNo2", "bidVol2",
        "bidPrice3", "bidNo3", "bidVol3",
        "bidPrice4", "bidNo4", "bidVol4",
        "bidPrice5", "bidNo5", "bidVol5",
        "bidPrice6", "bidNo6", "bidVol6",
        "bidPrice7", "bidNo7", "bidVol7",
        "bidPrice8", "bidNo8", "bidVol8",
        "bidPrice9", "bidNo9", "bidVol9",
        "bidPrice10", "bidNo10", "bidVol10"
    )
}
