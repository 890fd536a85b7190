/*
 * Wraps a paged user list with response code and message; the list itself may be null.
 */
package com.mi.global.pocobbs.model

data class FollowerAndFollowingModel(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val after: String,
        val list: List<Item>?,
        val total: Int
    ) {
        /**
         * follow_status is the only mutable field, so it can change in place.
         */
        data class Item(
            var follow_status: Boolean,
            val follower_cnt: Int,
            val icon: String,
            val user_id: String,
            val user_name: String
        )
    }
}
