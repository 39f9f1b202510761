/*
 * Adds nothing to GesturePoint except passing its Highlight equality check.
 */
package com.github.brivelio.entities

open class Highlight(x: Float = 0f, y: Float = 0f, valueX: Float = 0f, valueY: Float = 0f):GesturePoint(x, y, valueX, valueY) {
}
