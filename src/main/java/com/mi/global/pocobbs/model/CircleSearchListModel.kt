/*
 * Search response that reuses the board item type, with after, limit and total beside a nullable
 * list.
 */
package com.mi.global.pocobbs.model

data class CircleSearchListModel(
    val code: Int,
    val data: Data?,
    val msg: String
){
    data class Data(val after: String,
             val limit: Int,
             val list: List<CircleListModel.Data.Board.BoardItem>?,
             val total: Int
    )
}
