/*
 * Response envelope carrying one nullable home-feed Record as its data.
 */
package com.mi.global.pocobbs.model

data class PostDetailModel(
    val code: Int,
    val data: HomeFeedListModel.Data.Record?,
    val msg: String
)
