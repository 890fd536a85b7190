/*
 * Binds searched topics to rows: setData replaces the list, and convert fills each shown row and
 * sets its tap. @JvmOverloads lets Java callers pass only the context, starting from an empty
 * dataList.
 */
package com.mi.global.pocobbs.adapter

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.ui.topic.TopicDetailActivity
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

/**
 * Topics found by a search, shown as "# name"; a tap opens the topic.
 */
class SearchResultTopicAdapter @JvmOverloads constructor(
    private val ctx: Context,
    private val dataList: MutableList<TopicSearchResultModel.Data.Record> = arrayListOf()
) : BaseQuickAdapter<TopicSearchResultModel.Data.Record, BaseViewHolder>(R.layout.search_result_topic_item, dataList) {

    fun setData(list: List<TopicSearchResultModel.Data.Record>) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: TopicSearchResultModel.Data.Record) {
        // The name gets a "# " prefix, e.g. topic_name camera shows as "# camera".
        holder.getView<TextView>(R.id.topicTitle).text = "# ${item.topic_name}"
        holder.itemView.setTalkBackBtnType()
        holder.itemView.setOnClickListener {
            // Only topic_id is passed, as an Int under "topicId".
            TopicDetailActivity.open(ctx, Bundle().apply { putInt("topicId", item.topic_id) })
        }
    }
}
