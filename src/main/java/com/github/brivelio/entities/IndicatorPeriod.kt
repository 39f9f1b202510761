/*
 * A named indicator parameter whose equality covers id, name and the mutable paramValue.
 */
package com.github.brivelio.entities

data class IndicatorPeriod(val id: Int, val name: String, var paramValue: Float)
