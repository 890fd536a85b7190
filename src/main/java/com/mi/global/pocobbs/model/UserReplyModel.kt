/*
 * Models a reply-list response as nested immutable data classes: an envelope with a code and
 * message wraps an optional Data page, whose optional list of Comment entries each carry text,
 * source text, author fields and image lists.
 */
package com.mi.global.pocobbs.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class UserReplyModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val after: String,
        val comment_list: List<Comment>?,
        val total: Int
    ) {
        data class Comment(
            override  val itemType: Int = 0,
            val aid: Int,
            val comment_id: String,
            val is_delete: Boolean,
            val is_reply_announce: Boolean,
            val publish_time: String,
            val publish_timestamp: Long,
            val source_author: String,
            val source_author_head_url: String,
            val source_author_id: String,
            val source_id: String,
            val source_image_list: List<SourceImage>?,
            val source_text: String,
            val text: String,
            val text_author: String,
            val text_author_head_url: String,
            val text_author_id: String,
            val text_image_list: List<TextImage>?
        ): MultiItemEntity {
            /**
             * SourceImage and TextImage have identical fields but are distinct types, so their
             * lists aren't interchangeable.
             */
            data class SourceImage(
                val height: Int,
                val image_url: String,
                val width: Int
            )

            data class TextImage(
                val height: Int,
                val image_url: String,
                val width: Int
            )
        }
    }
}
