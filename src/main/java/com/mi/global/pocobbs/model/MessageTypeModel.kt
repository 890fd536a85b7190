/*
 * Mirrors a message-type response: each nullable-list entry pairs a type with its count cnt and
 * banner_info.
 */
package com.mi.global.pocobbs.model

data class MessageTypeModel(
    val code: Int,
    val data: List<Data>?,
    val msg: String
) {
    data class Data(
        val cnt: Int,
        val type: String,
        val banner_info: Banner
    ) {
        data class Banner(
            val notice_name: String,
            val notice_banner: String
        )
    }
}
