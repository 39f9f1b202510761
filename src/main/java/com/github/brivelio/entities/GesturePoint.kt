/*
 * A touch point in screen and chart coordinates.
 */
package com.github.brivelio.entities

open class GesturePoint(
	var x: Float = 0f,
	var y: Float = 0f,
	var valueX: Float = 0f, // x轴索引
	var valueY: Float = 0f
) {
	/**
	 * Matches only Highlight instances whose four fields are all equal.
	 */
	override fun equals(other: Any?): Boolean {
		return if(other != null && other is Highlight) x == other.x && y == other.y && valueX == other.valueX && valueY == other.valueY
		else false
	}

	/**
	 * Truncates toward zero, so 3.7 becomes 3.
	 */
	val idx: Int
		get() = valueX.toInt()

	override fun toString(): String {
		return "GesturePoint(x=$x, y=$y, valueX=$valueX, valueY=$valueY)"
	}
}
