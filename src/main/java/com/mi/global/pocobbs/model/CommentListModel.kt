package com.mi.global.pocobbs.model

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

/**
 * Comments of a post (GET comment/list), one page at a time: after is the cursor of the next
 * page, total the count of all comments.
 */
data class CommentListModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val after: String?,
        val list: MutableList<CommentItem>?,
        val total: Int
    ) {
        /**
         * One comment, its first replies (reply) and what the user may do with it (permission).
         * source_user_name is set when the comment answers another user. itemType picks the row
         * layout of CommentListAdapter (0 data, 1 end, 2 empty); the server leaves it 0.
         */
        @Parcelize
        data class CommentItem(
            val aid: Int,
            val comment_id: String,
            val comment_image: MutableList<Image>?,
            val comment_text: String,
            val comment_time: String,
            val comment_user_icon: String,
            val comment_user_id: String,
            val comment_user_name: String,
            val comment_user_title: String,
            val is_author: Boolean,
            val is_top: Boolean,
            val permission: Permission?,
            val reply: List<Reply>?,
            var reply_cnt: Int,
            val source_comment_id: String,
            val source_user_icon: String,
            val source_user_id: String,
            val source_user_name: String?,
            var support_cnt: Int,
            var support_status: Boolean,
            val user_is_follow: Boolean,
            override var itemType: Int = 0
        ) : Parcelable, MultiItemEntity {
            @Parcelize
            data class Reply(
                val reply_user_name: String,
                val reply_text: String,
                val source_user_name: String?
            ) : Parcelable
        }
    }

    @Parcelize
    data class Image(
        val image_url: String
    ) : Parcelable

    @Parcelize
    data class Permission(
        val can_report: Boolean,
        val can_delete: Boolean,
        val can_manage: Boolean
    ) : Parcelable
}
