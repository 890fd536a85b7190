/*
 * Wraps a response code, message and nullable list of topic records.
 */
package com.mi.global.pocobbs.model

data class RecommendTopicListModel(
    val code: Int,
    val data: MutableList<TopicSearchResultModel.Data.Record>?,
    val msg: String
)
