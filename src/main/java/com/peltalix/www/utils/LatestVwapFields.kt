package com.peltalix.www.utils

/** Local field order for latest quote with VWAP snapshots. */
internal object LatestVwapFields : () -> Array<String> {
    /**
     * Same order as LatestFields with VWAP appended as the twelfth field.
     */
    override fun invoke(): Array<String> = arrayOf(
        "market", "securityType", "latestTime", "symbol", "latestPrice",
        "high", "open", "low", "close", "volume", "amount", "VWAP"
    )
}
