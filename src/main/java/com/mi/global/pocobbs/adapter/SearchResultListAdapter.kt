/*
 * Shows search results as up to four rows, one each for circles, topics, users and threads, with
 * each row drawn by its own custom view. setData wraps each non-null model in a
 * SearchResultListItemWrapper tagged with its type and replaces the list. getItemViewType reads
 * that tag, onCreateViewHolder builds the matching view for it, and onBindViewHolder sends the
 * position to the bind helper for that type. Each helper collapses its row when the model holds no
 * entries; otherwise it shows the row and passes the model to the view.
 */
package com.mi.global.pocobbs.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.model.CircleSearchListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.SearchResultListItemWrapper
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.model.UserSearchResultListModel
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.view.SearchResultCircleView
import com.mi.global.pocobbs.view.SearchResultThreadView
import com.mi.global.pocobbs.view.SearchResultTopicView
import com.mi.global.pocobbs.view.SearchResultUserView

/**
 * The context is used to build every row view. The adapter clears and refills dataList in place,
 * so a list passed in by the caller is changed too.
 */
class SearchResultListAdapter constructor(private val context: BaseActivity, private val dataList:MutableList<SearchResultListItemWrapper> = mutableListOf()):RecyclerView.Adapter<CommonViewHolder>(){
    private fun bindCircleView(holder:CommonViewHolder,index:Int){
        // A null at any step of the circleData chain counts as empty. Visibility and height are
        // both set in each branch because holders are recycled: a row hidden earlier would stay
        // collapsed if the else branch did not restore WRAP_CONTENT.
        if(dataList[index].circleData?.data?.list.isNullOrEmpty()){
            holder.itemView.visibility = View.GONE
            holder.itemView.layoutParams.height = 0
        }else{
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (holder.itemView as? SearchResultCircleView)?.let {
                it.setData(dataList[index].circleData)
            }
        }
    }

    private fun bindThreadView(holder:CommonViewHolder,index:Int){
        // Same collapse-or-show rule as circles, tested on the thread model's records list.
        if(dataList[index].threadData?.data?.records.isNullOrEmpty()){
            holder.itemView.visibility = View.GONE
            holder.itemView.layoutParams.height = 0
        }else{
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (holder.itemView as? SearchResultThreadView)?.let {
                it.setData(dataList[index].threadData)
            }
        }
    }

    private fun bindTopicView(holder:CommonViewHolder,index:Int){
        if(dataList[index].topicData?.data?.records.isNullOrEmpty()){
            holder.itemView.visibility = View.GONE
            holder.itemView.layoutParams.height = 0
        }else{
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (holder.itemView as? SearchResultTopicView)?.let {
                it.setData(dataList[index].topicData)
            }
        }
    }

    private fun bindUserView(holder:CommonViewHolder,index:Int){
        // Users are tested on userData.data itself, not on a nested records list.
        if(dataList[index].userData?.data.isNullOrEmpty()){
            holder.itemView.visibility = View.GONE
            holder.itemView.layoutParams.height = 0
        }else{
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (holder.itemView as? SearchResultUserView)?.let {
                it.setData(dataList[index].userData)
            }
        }
    }

    /**
     * All arguments default to null, so callers pass only the sections they have. Rows are always
     * added in the order Circle, Topic, User, Thread, whatever the argument order. For example,
     * setData(userModel = u, circleModel = c) gives circle at 0 and user at 1. A call with no
     * arguments leaves the list empty.
     */
    fun setData(circleModel: CircleSearchListModel? = null,userModel: UserSearchResultListModel? = null,topicModel: TopicSearchResultModel? = null,threadModel: HomeFeedListModel? = null){
        dataList.clear()
        if(circleModel!=null){
            dataList.add(
                SearchResultListItemWrapper(
                    SearchResultListItemWrapper.Type.Circle.INSTANCE,
                    circleModel, null, null, null
                )
            )
        }
        if(topicModel!=null){
            dataList.add(SearchResultListItemWrapper(
                SearchResultListItemWrapper.Type.Topic.INSTANCE,
                null, null, topicModel, null
            ))
        }
        if(userModel!=null){
            dataList.add(SearchResultListItemWrapper(
                SearchResultListItemWrapper.Type.User.INSTANCE,
                null, userModel, null, null
            ))
        }
        if(threadModel!=null){
            dataList.add(SearchResultListItemWrapper(
                SearchResultListItemWrapper.Type.Thread.INSTANCE,
                null, null, null, threadModel
            ))
        }
        // The whole list is replaced, so every row is refreshed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        // A type matching none of the four binds nothing.
        val itemType = getItemViewType(position)
        if(itemType == SearchResultListItemWrapper.Type.Circle.INSTANCE.value()){
            bindCircleView(holder,position)
        }else if(itemType == SearchResultListItemWrapper.Type.User.INSTANCE.value()){
            bindUserView(holder,position)
        }else if(itemType == SearchResultListItemWrapper.Type.Topic.INSTANCE.value()){
            bindTopicView(holder,position)
        }else if(itemType == SearchResultListItemWrapper.Type.Thread.INSTANCE.value()){
            bindThreadView(holder,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        if(viewType == SearchResultListItemWrapper.Type.Circle.INSTANCE.value()){
            return CommonViewHolder.get(SearchResultCircleView(context))
        }else if(viewType == SearchResultListItemWrapper.Type.User.INSTANCE.value()){
            return CommonViewHolder.get(SearchResultUserView(context))
        }else if(viewType == SearchResultListItemWrapper.Type.Topic.INSTANCE.value()){
            return CommonViewHolder.get(SearchResultTopicView(context))
        }else{
            return CommonViewHolder.get(SearchResultThreadView(context))
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * This value must match the Type values compared in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int)=dataList[position].type.value()

}
