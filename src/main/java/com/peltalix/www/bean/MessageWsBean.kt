/*
 * Reply with status fields and a data flag; only serialNum is mutable.
 */
package com.peltalix.www.bean

data class MessageWsBean(
    val data: DataBean,
    var serialNum: String,
    val code: String,
    val errorCode: Int,
    val message: String,
) {
    data class DataBean(
        val bLast: Boolean? = false,
    )
}
