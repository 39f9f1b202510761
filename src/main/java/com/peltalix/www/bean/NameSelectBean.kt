/*
 * Pairs a nullable name and code with a mutable selected flag.
 */
package com.peltalix.www.bean

data class NameSelectBean(
    var name: String?,
    var code: String?,
    var select: Boolean
)
