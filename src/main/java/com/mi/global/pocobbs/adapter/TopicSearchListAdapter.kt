/*
 * Lists topic search results, each as "# name". A row flagged isCreate shows a create button that
 * asks the host SearchTopicActivity to create the topic. Any other row reports a tap through the
 * listener set with setOnTopicSelectedListener.
 */
package com.mi.global.pocobbs.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.TopicSearchResultModel.Data
import com.mi.global.pocobbs.ui.topic.SearchTopicActivity
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class TopicSearchListAdapter constructor(private val ctx: Context, private val dataList:MutableList<Data.Record> = mutableListOf<Data.Record>() ) : BaseQuickAdapter<Data.Record, BaseViewHolder>(R.layout.topic_search_result_list_item,dataList) {

    private fun onCreateTopicClick(record: Data.Record, view: View) {
        // This does nothing unless the adapter was built with a SearchTopicActivity.
        if(ctx is SearchTopicActivity){
            ctx.createNewTopic(record.topic_name)
        }
    }

    fun clear(){
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * A null or empty result leaves the old rows in place; use clear() to empty the list.
     */
    fun setData(dataList: List<Data.Record>?){
        if(!dataList.isNullOrEmpty()){
            this.dataList.clear()
            this.dataList.addAll(dataList)
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: Data.Record) {
        val topic = holder.getView<TextView>(R.id.searchResultItemTitle)
        val createTopic = holder.getView<View>(R.id.searchResultItemCreateTopic)
        topic.text = "# ${item.topic_name}"
        topic.contentDescription = context.getString(R.string.str_des_topic_text,item.topic_name)
        if(item.isCreate){
            createTopic.visibility = View.VISIBLE
            createTopic.setTalkBackBtnType()
            createTopic.setOnClickListener { onCreateTopicClick(item, it) }
            // The row click is removed because a recycled holder may still carry the select
            // listener from an earlier non-create row.
            holder.itemView.setOnClickListener(null)
        }else{
            createTopic.visibility = View.GONE
            holder.itemView.setOnClickListener { onTopicSelected(item, it) }
        }
    }

    private fun onTopicSelected(record: Data.Record,view: View){
        // With no listener set, a tap does nothing.
        listener?.invoke(record)
    }

    private var listener:((Data.Record)->Unit)? = null
    fun setOnTopicSelectedListener(l:(Data.Record)->Unit){
        this.listener = l
    }
}
