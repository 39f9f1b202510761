/*
 * Serializable page of messages: the record list plus a total count, which is kept as a string.
 */
package com.peltalix.www.bean

import java.io.Serializable

data class MessageBean(
    val records:List<RecordsBean>,
    val total: String
): Serializable{

    /**
     * One message record; it must also be Serializable because MessageBean holds a list of them,
     * and since every field has a default, it can be built without arguments.
     */
    data class RecordsBean(
        val createTime: String = "",
        val handleTime: String = "",
        val handleUserId: String = "",
        val id: String = "",
        val messageContent: String = "",
        val messageStatus: Int = 0,
        val messageStatusName: String = "",
        val messageTitle: String = "",
        val messageType: String = "",
        val messageTypeName: String = "",
        val userId: String = "",
        val userName: String = "",
        val updateTime: String=""
    ): Serializable
}
