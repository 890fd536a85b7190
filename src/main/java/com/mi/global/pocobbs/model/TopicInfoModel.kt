/*
 * Response envelope for a single topic's details; data is nullable, so callers must check it
 * before reading fields.
 */
package com.mi.global.pocobbs.model

data class TopicInfoModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val announce_cnt: Int,
        val banner: String,
        val create_time: Long,
        val format_announce_cnt: String,
        val hot_value: Int,
        val introduce: String,
        val is_hot: Int,
        val is_top: Int,
        val order: Int,
        val status: Int,
        val topic_id: Int,
        val topic_name: String,
        val url: String,
        val user_cnt: Int,
        val view_cnt: Int
    )
}
