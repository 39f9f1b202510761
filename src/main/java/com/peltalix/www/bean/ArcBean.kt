package com.peltalix.www.bean

/**
 * One wedge of the fan selector: a title, or (when the title is blank) an icon drawn in its place.
 */
data class ArcBean(
    val title: String,
    val iconResId: Int,
)
