/*
 * A chart anchor point; constructors lacking coordinates set x and y to -1, and those lacking ids
 * use empty strings.
 */
package com.github.brivelio.entities

open class PointEntity : SelectEntity {
	var pId: String
	var cId: String
	var price = 0f

	var startTimeStamp: Long = 0L

	var startCount: Int = 0
	var x: Float
	var y: Float

	constructor(pId: String, cId: String, x: Float, y: Float) {
		this.pId = pId
		this.cId = cId
		this.x = x
		this.y = y
	}

	constructor(pId: String, cId: String) {
		this.x = -1f
		this.y = -1f
		this.pId = pId
		this.cId = cId
	}

	constructor(x: Float, y: Float) {
		this.pId = ""
		this.cId = ""
		this.x = x
		this.y = y
	}

	/**
	 * Every constructor here leaves isSelect false through SelectEntity's no-argument constructor.
	 */
	constructor(){
		this.pId = ""
		this.cId = ""
		this.x = -1f
		this.y = -1f
	}

}
