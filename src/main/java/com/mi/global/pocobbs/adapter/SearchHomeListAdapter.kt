/*
 * Builds the search home list from an optional search-history section and a hot-topic ranking,
 * each led by a title row. setRankData assembles the rows and replaces the list,
 * refreshSearchHistory later reloads history into the existing history row, and convert binds each
 * row by item type. The history row is a SearchHistoryGridView made in code, since only the title
 * and rank types have registered layouts.
 */
package com.mi.global.pocobbs.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.SearchHomeListItemWrapper
import com.mi.global.pocobbs.model.TopicRankListModel
import com.mi.global.pocobbs.ui.topic.TopicDetailActivity
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.SearchHistoryUtil
import com.mi.global.pocobbs.view.SearchHistoryGridView

class SearchHomeListAdapter(
    private val ctx: Context,
    private val dataList: MutableList<SearchHomeListItemWrapper> = mutableListOf(),
    private val onCellClickListener: ((String) -> Unit)? = null
) : BaseMultiItemQuickAdapter<SearchHomeListItemWrapper, BaseViewHolder>(dataList) {

    /**
     * 10 dp converted to pixels once, then used as the history row's side padding.
     */
    private val margin by lazy {
        ScreenUtil.dip2px(ctx, 10f)
    }

    private val redColor by lazy {
        Color.parseColor("#FF523E")
    }

    private val greyColor by lazy {
        Color.parseColor("#999999")
    }

    init {
        // Type 1 (history) has no layout here; it is built in onCreateDefViewHolder.
        addItemType(0, R.layout.search_home_list_item_title)
        addItemType(2, R.layout.search_home_rank_list_item)
    }

    private fun bindRankListItem(holder: BaseViewHolder, item: SearchHomeListItemWrapper) {
        val itemData = item.rankListItemData
        val indexText = holder.getView<TextView>(R.id.indexText)
        val topicText = holder.getView<TextView>(R.id.topicText)
        val countText = holder.getView<TextView>(R.id.countText)
        itemData?.let {
            // Records carry a 0-based index set in setRankData and are shown 1-based, so index 0
            // prints "1.".
            indexText.text = "${it.index + 1}."
            topicText.text = "#${it.topic_name}"
            countText.text = context.getString(R.string.str_discuss_count, it.announce_cnt)
            val rankText = it.index
            // The top three ranks (indices 0 to 2) are red and the rest grey; both branches set a
            // color because a recycled holder may still carry the previous rank's color.
            if (rankText in 0..2) {
                indexText.setTextColor(redColor)
            } else {
                indexText.setTextColor(greyColor)
            }
            holder.itemView.setOnClickListener { v ->
                onRankItemClick(it, v)
            }
        }
    }

    /**
     * Opens topic detail with the record's topic_id under the "topicId" key.
     */
    private fun onRankItemClick(record: TopicRankListModel.Data.Record, v: View) {
        val bundle = Bundle().apply {
            putInt("topicId", record.topic_id)
        }
        TopicDetailActivity.open(context, bundle)
    }

    /**
     * Null or empty history binds nothing, and the as? cast skips any holder view that is not a
     * SearchHistoryGridView; the side padding is applied in every case.
     */
    private fun bindSearchHistory(holder: BaseViewHolder, item: SearchHomeListItemWrapper) {
        val itemData = item.historyList
        if (!itemData.isNullOrEmpty()) {
            val searchHistoryGridView = holder.itemView as? SearchHistoryGridView
            searchHistoryGridView?.let {
                onCellClickListener?.let { callback ->
                    it.setOnCellClickListener(callback)
                }
                it.setData(itemData)
            }
        }
        holder.itemView.setPadding(margin, 0, margin, 0)
    }

    private fun bindTitle(holder: BaseViewHolder, item: SearchHomeListItemWrapper) {
        holder.setText(R.id.titleText, item.title)
        // Marks the title row as a heading for accessibility services.
        ViewCompat.setAccessibilityHeading(holder.itemView, true)
    }

    /**
     * Other types fall back to the base adapter's inflation of their registered layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == ITEM_TYPE_SEARCH_HISTORY) {
            BaseViewHolder(SearchHistoryGridView(ctx))
        } else {
            super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun convert(holder: BaseViewHolder, item: SearchHomeListItemWrapper) {
        when (holder.itemViewType) {
            ITEM_TYPE_TITLE -> bindTitle(holder, item)
            ITEM_TYPE_SEARCH_HISTORY -> bindSearchHistory(holder, item)
            ITEM_TYPE_RANK_LIST_ITEM -> bindRankListItem(holder, item)
        }
    }

    /**
     * Reloads stored history into each history-type row and redraws it; it never adds a history
     * section, so one absent after the last setRankData stays absent.
     */
    fun refreshSearchHistory() {
        if (itemCount > 0) {
            for (i in dataList.withIndex()) {
                val itemModel = i.value
                val index = i.index
                if (itemModel.itemType == ITEM_TYPE_SEARCH_HISTORY) {
                    itemModel.historyList = SearchHistoryUtil.getSearchHistory()
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Rows are a history title and one grid row when stored history is non-empty, then a hot-topic
     * title and one row per record; with history and three records that is 1 + 1 + 1 + 3 = 6 rows.
     */
    fun setRankData(data: TopicRankListModel) {
        val searchHistory = SearchHistoryUtil.getSearchHistory()
        var dataItem: MutableList<SearchHomeListItemWrapper> = mutableListOf()

        if (!searchHistory.isNullOrEmpty()) {
            dataItem.add(
                SearchHomeListItemWrapper(
                    ITEM_TYPE_TITLE,
                    ctx.getString(R.string.str_search_history), null, null
                )
            )
            dataItem.add(
                SearchHomeListItemWrapper(
                    ITEM_TYPE_SEARCH_HISTORY,
                    null, searchHistory, null
                )
            )
        }

        if (!data.data?.records.isNullOrEmpty()) {
            dataItem.add(
                SearchHomeListItemWrapper(
                    ITEM_TYPE_TITLE,
                    ctx.getString(R.string.str_hot_topic_list), null, null
                )
            )
            // Writes each record's position into its index field, mutating the response models, so
            // rank numbering and colors follow response order.
            data.data?.records?.withIndex()?.forEach { i ->
                i.value.index = i.index
                dataItem.add(
                    SearchHomeListItemWrapper(
                        ITEM_TYPE_RANK_LIST_ITEM,
                        null, null, i.value
                    )
                )
            }
        }
        // When neither history nor records exist, the current rows are kept rather than cleared.
        if (!dataItem.isNullOrEmpty()) {
            dataList.clear()
            dataList.addAll(dataItem)
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM_TYPE_SEARCH_HISTORY = 1
        private const val ITEM_TYPE_TITLE = 0
        private const val ITEM_TYPE_RANK_LIST_ITEM = 2
    }
}
