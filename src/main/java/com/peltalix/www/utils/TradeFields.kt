/*
 * Supplies the seven field names of a trade row, ending with direction.
 */
package com.peltalix.www.utils

internal object TradeFields : () -> Array<String> {
    override fun invoke(): Array<String> = arrayOf(
        "market", "securityType", "tradeTime", "symbol", "tradePrice", "tradeVolume", "direction"
    )
}
