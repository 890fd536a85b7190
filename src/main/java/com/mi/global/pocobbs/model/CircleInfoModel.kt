/*
 * Mirrors a response envelope for one board's details. data is nullable, so callers must handle a
 * response that carries none.
 */
package com.mi.global.pocobbs.model

data class CircleInfoModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    data class Data(
        val announce_cnt: Int,
        val banner: String,
        val board_id: Int,
        val board_name: String,
        val board_types: String,
        val collect: Boolean,
        val collect_cnt: Int,
        val create_time: Long,
        val follow_cnt: Int,
        val order: Int,
        val status: Int,
        val tags: String,
        val topic_ids: String,
        val url: String,
        val view_cnt: Int,
        val format_collect_cnt:String,
    )
}
