/*
 * Mirrors a message-list response: code and msg wrap a nullable data holding an after cursor, a
 * total and a nullable item list.
 */
package com.mi.global.pocobbs.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MessageListModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val after: String,
        val list: List<Item>?,
        val total: Int
    ) {
        /**
         * Implements MultiItemEntity so a multi-type adapter picks each row's layout from
         * itemType; itemType and follow_status can change after parsing.
         */
        data class Item(
            val content: String,
            val create_time: String,
            val create_timestamp: Long,
            val ext: String,
            var follow_status: Boolean,
            val icon: String,
            val type: String,
            val cover: String,
            override var itemType: Int
        ): MultiItemEntity
    }
}
