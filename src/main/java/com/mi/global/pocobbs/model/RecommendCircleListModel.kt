/*
 * One response page of CircleListModel boards plus after, limit and total values.
 */
package com.mi.global.pocobbs.model

data class RecommendCircleListModel(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val after: String,
        val limit: Int,
        val list: List<CircleListModel.Data.Board>,
        val total: Int
    )
}
