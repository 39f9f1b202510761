/*
 * Wraps an optional payload with two integer codes and an optional message.
 */
package com.peltalix.www.bean

class HttpResult<T>(
    var errorCode: Int = 0,
    var retCode: Int = 0,
    var message: String? = null,
    var data: T? = null
)
