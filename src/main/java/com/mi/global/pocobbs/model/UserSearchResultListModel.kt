/*
 * Holds a user search response: status code, message, and a nullable list of matched users with
 * their follow state.
 */
package com.mi.global.pocobbs.model

data class UserSearchResultListModel(
    val code: Int,
    val data: List<Data>?,
    val msg: String
) {
    data class Data(
        val follow_status: Boolean,
        val followed_by: Boolean,
        val follower_cnt: Int,
        val format_follower_cnt: String,
        val head_url: String,
        val user_id: String,
        val user_name: String
    )
}
