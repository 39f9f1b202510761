/*
 * Supplies the eleven field names for bidding rows in a fixed order: market, security type, time
 * and symbol first, then the bidding values.
 */
package com.peltalix.www.utils

internal object BiddingFields : () -> Array<String> {
    /**
     * A new array is built on every call, so a caller can change its copy without affecting other
     * callers.
     */
    override fun invoke(): Array<String> = arrayOf(
        "market",
        "securityType",
        "biddingTime",
        "symbol",
        "biddingPrice",
        "biddingGain",
        "biddingChg",
        "biddingHigh",
        "biddingLow",
        "biddingVolume",
        "biddingAmount"
    )
}
