/*
 * Supplies the 34 field names for a five-level order book in a fixed order: four header fields,
 * then price, No and volume for each ask level, then the same for each bid level, so bidPrice1 is
 * at index 19.
 */
package com.peltalix.www.utils

internal object OrderBook5Fields : () -> Array<String> {
    override fun invoke(): Array<String> = arrayOf(
        // Basic Fields
        "market", "securityType", "orderTime", "symbol",
        // Ask Prices and Volumes
        "askPrice1", "askNo1", "askVol1",
        "askPrice2", "askNo2", "askVol2",
        "askPrice3", "askNo3", "askVol3",
        "askPrice4", "askNo4", "askVol4",
        "askPrice5", "askNo5", "askVol5",
        // Bid Prices and Volumes
        "bidPrice1", "bidNo1", "bidVol1",
        "bidPrice2", "bidNo2", "bidVol2",
        "bidPrice3", "bidNo3", "bidVol3",
        "bidPrice4", "bidNo4", "bidVol4",
        "bidPrice5", "bidNo5", "bidVol5"
    )
}
