/*
 * Groups one service's addresses: app and quote endpoints, each with a name, a REST and a
 * websocket address, plus register and payment links.
 */
package com.peltalix.www.bean

/**
 * 服务（券商/公司）地址信息；type 为 "real" 或 "simulate"
 */
data class ServicesBean(
    val type: String,
    val app: Endpoint,
    val quote: Endpoint,
    val links: Links,
    val log: String
) {
    data class Endpoint(val name: String, val restful: String, val websocket: String)

    data class Links(val register: String, val payment: String)
}
