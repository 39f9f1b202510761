/*
 * Pairs a name with a selected flag; both can change after creation.
 */
package com.peltalix.www.bean

data class DrawerBean(
    var name: String,
    var select:Boolean,
)
