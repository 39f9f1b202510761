/*
 * Bit flags on KEntity; containFlag needs every given bit set, so FLAG_DEFAULT always matches.
 */
package com.github.brivelio.entities

const val FLAG_DEFAULT = 0x00
const val FLAG_EMPTY = 0x01         // 空白节点
const val FLAG_LINE_STARTER = 0x02  // 新线的起点

// 判断 标志位
fun KEntity.containFlag(flag: Int): Boolean = (this.flag and flag) == flag
