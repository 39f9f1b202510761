package com.peltalix.www.utils

/** Local field order for latest quote snapshots. */
internal object LatestFields : () -> Array<String> {
    /**
     * Positional field order; the index of each name must match the incoming values.
     */
    override fun invoke(): Array<String> = arrayOf(
        "market", "securityType", "latestTime", "symbol", "latestPrice",
        "high", "open", "low", "close", "volume", "amount"
    )
}
