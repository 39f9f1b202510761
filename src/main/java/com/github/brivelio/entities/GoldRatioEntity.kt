/*
 * A ratio level that starts selected under the one-argument constructor.
 */
package com.github.brivelio.entities

class GoldRatioEntity(var ratio: Float, isSelect: Boolean): SelectEntity(isSelect) {
	constructor(ratio: Float):this(ratio,true)
}
