/*
 * Response envelope in which code and msg sit beside a nullable payload; that payload's nullable
 * list holds groups tagged by board_type, and each group has its own nullable list of items.
 */
package com.mi.global.pocobbs.model

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

data class CircleListModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(val list: List<Board>?) {
        data class Board(val board_list: List<BoardItem>?, val board_type: String) {
            /**
             * Parcelize generates the Parcelable code from the constructor properties, while
             * itemType (default 0) is the view type a multi-item adapter reads; collect and
             * collect_cnt are var so they can be updated in place.
             */
            @Parcelize
            data class BoardItem(
                val announce_cnt: Int,
                val banner: String,
                val board_id: Int,
                val board_name: String,
                val board_types: String,
                var collect: Boolean,
                var collect_cnt: Int,
                val create_time: Long,
                val follow_cnt: Int,
                val order: Int,
                val status: Int,
                val tags: String,
                val topic_ids: String,
                val url: String,
                val view_cnt: Int,
                val format_collect_cnt: String,
                override var itemType: Int = 0
            ) : Parcelable, MultiItemEntity
        }
    }
}
