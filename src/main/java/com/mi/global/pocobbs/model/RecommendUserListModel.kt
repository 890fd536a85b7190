/*
 * Response envelope for a nullable page of users, with an after string and a total.
 */
package com.mi.global.pocobbs.model

data class RecommendUserListModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    data class Data(
        val after: String,
        val list: MutableList<User>?,
        val total: Int
    ) {
        data class User(
            var follow_status: Boolean,
            var follower_cnt: Int,
            val icon: String,
            val user_id: String,
            val user_name: String
        )
    }
}
