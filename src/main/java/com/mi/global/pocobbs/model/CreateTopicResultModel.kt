/*
 * Response envelope of code, msg and nullable data holding a single integer id.
 */
package com.mi.global.pocobbs.model

data class CreateTopicResultModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val id: Int
    )
}
