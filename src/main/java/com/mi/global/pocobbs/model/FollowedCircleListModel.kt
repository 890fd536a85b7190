/*
 * Wraps a response code, message and optional page of followed boards.
 */
package com.mi.global.pocobbs.model

data class FollowedCircleListModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    /**
     * The board list is mutable and reuses CircleListModel's item type.
     */
    data class Data(
        val after: String,
        val limit: Int,
        val list: MutableList<CircleListModel.Data.Board.BoardItem>,
        val total: Int
    )
}
