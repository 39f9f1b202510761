/*
 * Holds one drawn chart line with its style, flags, anchor points and gold ratio levels; the tag
 * decides when drawing is complete.
 */
package com.github.brivelio.entities

data class CustomLineEntity(var instrument: String): PointEntity() {
	/**
	 * 是否被锁定
	 */
	var isLock: Boolean = false

	/**
	 * 是否被修改过
	 */
	var isModified: Boolean = false

	var tag: String = ""

	var id: String = ""

	/**
	 * 画线name
	 */
	var name: String = ""

	var pathColor = "#FFFFFF"

	var pathWidth = 3f
	var pathEffectTag: Int = 1

	/**
	 * 是否在左右端点延长
	 */
	var pathEx: Int = 1

	/**
	 * 当前选择的价格类型
	 */
	var priceType: Int = 2
	var period: String = "1分钟"

	var points: MutableList<PointEntity> = ArrayList()
	val rectPoints: MutableList<PointEntity> = ArrayList()
	val ratios: MutableList<GoldRatioEntity> = ArrayList()

	/**
	 * 画线是否未完成
	 */
	fun isInProgress(): Boolean {
		// Trend and gold need 2 points, broken and route need 3, and horizontal checks this
		// object's own x and y, which start at -1, until both are non-negative; any other tag
		// counts as finished.
		return when(tag){
			"analysis_trend" -> points.size < 2
			"analysis_broken" -> points.size < 3
			"analysis_horizontal" -> x < 0 || y < 0
			"analysis_gold" -> points.size < 2
			"analysis_route" -> points.size < 3
			else -> false
		}
	}
}
