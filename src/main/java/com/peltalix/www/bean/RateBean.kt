/*
 * Holds one currency's exchange-rate record; every field has a default, so it can be built without
 * arguments.
 */
package com.peltalix.www.bean

data class RateBean(
    val commissionExchangeRate: String = "",
    val currency: String = "",
    val currencyName: String = "",
    val id: String = "",
    val inExchangeRate: String = "",
    val isBaseCurrency: Int = 0,
    val outExchangeRate: String = "",
    val tradeExchangeRate: String = ""
)
