/*
 * A base selection flag that the no-argument constructor leaves false.
 */
package com.github.brivelio.entities

open class SelectEntity {
	/**
	 * 是否被选中
	 */
	var isSelect = false

	constructor(isSelect: Boolean){
		this.isSelect = isSelect
	}
	constructor(){
		this.isSelect = false
	}
}
