/*
 * Wraps a nullable page of CommentListModel comment items with after and total fields.
 */
package com.mi.global.pocobbs.model

data class ReplyDetailModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val after: String,
        val list: MutableList<CommentListModel.Data.CommentItem>?,
        val total: Int
    )
}
