/*
 * Order line state used for drawing, with two helpers that copy it into a fresh instance.
 */
package com.github.brivelio.entities

class OrderEntity {
	var price = 0.0
	var priceTag = ""
	var volume = 0.0
	var y = 0f
	var x = 0f
	var tag = ""
	var id = ""

	var direction = ""
	var currency = ""
	var chg = 0.0
	var multiple = 1.0 // 持仓倍数
	// 是否y轴变换
	var isYChange = false

	/**
	 * 是否被选中
	 */
	var isSelect = false

}

/**
 * Copies every field except isSelect, so the copy starts unselected.
 */
fun copyLine(entity: OrderEntity): OrderEntity {
	return OrderEntity().apply {
		y = entity.y
		x = entity.x
		tag = entity.tag
		id = entity.id
		price = entity.price
		priceTag = entity.priceTag
		volume = entity.volume
		direction = entity.direction
		currency = entity.currency
		chg = entity.chg
		multiple = entity.multiple
		isYChange = entity.isYChange
	}
}


/**
 * The same copy, but the given tag replaces the source's tag, and isSelect again starts false.
 */
fun copyLine(entity: OrderEntity, tag: String): OrderEntity {
	return OrderEntity().apply {
		y = entity.y
		x = entity.x
		this.tag = tag
		id = entity.id
		price = entity.price
		priceTag = entity.priceTag
		volume = entity.volume
		direction = entity.direction
		currency = entity.currency
		chg = entity.chg
		multiple = entity.multiple
		isYChange = entity.isYChange
	}
}
