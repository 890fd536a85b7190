/*
 * Response envelope whose data carries a single integer field, aid.
 */
package com.mi.global.pocobbs.model

data class PostResultModel(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val aid: Int
    )
}
