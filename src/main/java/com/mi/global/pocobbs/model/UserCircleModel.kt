/*
 * Wraps a response whose nullable Data holds an optional board-item list with after, limit and
 * total.
 */
package com.mi.global.pocobbs.model

data class UserCircleModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val after: String,
        val limit: Int,
        val list: List<CircleListModel.Data.Board.BoardItem>?,
        val total: Int
    )
}
