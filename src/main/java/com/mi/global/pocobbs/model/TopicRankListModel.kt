/*
 * Holds the parsed response for a topic ranking list: a status code, a message and a nullable page
 * of topic records with paging fields. Each record's index is mutable, unlike the server fields.
 */
package com.mi.global.pocobbs.model

data class TopicRankListModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val after: String,
        val limit: Int,
        val records: List<Record>?,
        val total: Int
    ) {
        data class Record(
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
            val view_cnt: Int,
            var index: Int
        )
    }
}
