/*
 * Holds a response envelope with a numeric code, a message and a nested user record of activity
 * counts, points, identity, avatar URL, token and status flags.
 */
package com.mi.global.pocobbs.model

data class UserDataModel(
    val code: Int,
    val data: Data,
    val msg: String
) {
    /**
     * Property names keep their snake_case spelling, so renaming one changes the class's generated
     * accessors and componentN order.
     */
    data class Data(
        val circle_cnt: Int,
        val follower_cnt: Int,
        val following_cnt: Int,
        val head_url: String,
        val msg_cnt: Int,
        val name_must_change: Boolean,
        val notice_cnt: Int,
        val point: Int,
        val post_cnt: Int,
        val registered_day: Int,
        val signature: String,
        val status: Boolean,
        val token: String,
        val user_id: String,
        val user_name: String
    )
}
