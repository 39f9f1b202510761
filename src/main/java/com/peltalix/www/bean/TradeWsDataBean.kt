/*
 * Wraps a payload of type T with a serial number, status codes and a message.
 */
package com.peltalix.www.bean

data class TradeWsDataBean<T>(
        val data: T,
        var serialNum: String,
        val code: String,
        val errorCode: Int,
        val message: String
)
