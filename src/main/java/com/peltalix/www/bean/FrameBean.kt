/*
 * Holds start and end date-times as strings; nothing checks their order.
 */
package com.peltalix.www.bean

data class FrameBean(
    val endDateTime: String,
    val startDateTime: String,
)
