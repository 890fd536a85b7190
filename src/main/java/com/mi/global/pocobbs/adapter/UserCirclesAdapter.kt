/*
 * Shows a paged list of circles that ends with an optional end-marker row. Each item's type picks
 * either the data layout or the end layout. setData replaces the list, appendData adds a page with
 * a range insert, and showEndView adds one placeholder item. Only data rows are bound; tapping a
 * row's enter view opens CircleDetailActivity with that item.
 */
package com.mi.global.pocobbs.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.ui.circle.CircleDetailActivity
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class UserCirclesAdapter constructor(private val circleList: MutableList<CircleListModel.Data.Board.BoardItem> = mutableListOf()) :
    BaseMultiItemQuickAdapter<CircleListModel.Data.Board.BoardItem, BaseViewHolder>(circleList),
    LoadMoreModule {
    companion object {
        const val TYPE_DATA = 0
        const val TYPE_END = 1
    }

    /**
     * BaseMultiItemQuickAdapter picks one of these layouts for each item from that item's own
     * type.
     */
    init {
        addItemType(TYPE_DATA, R.layout.user_circle_item)
        addItemType(TYPE_END, R.layout.list_item_end)
    }

    private fun onEnterClick(record: CircleListModel.Data.Board.BoardItem, view: View) {
        val bundle = Bundle().apply {
            // The whole item is passed as a Parcelable under the key "data".
            putParcelable("data", record)
        }
        CircleDetailActivity.open(context, bundle)
    }

    fun appendData(list: List<CircleListModel.Data.Board.BoardItem>) {
        if (list.isNotEmpty()) {
            // The old size is taken before adding, so the range starts at the first new item. For
            // example, 10 existing plus 5 new gives notifyItemRangeInserted(10, 5).
            val oldPos = circleList.size
            circleList.addAll(list)
            notifyItemRangeInserted(oldPos, list.size)
        }
    }

    fun setData(list: List<CircleListModel.Data.Board.BoardItem>) {
        // An empty list is ignored, so the current rows stay.
        if (list.isNotEmpty()) {
            circleList.clear()
            circleList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun showEndView() {
        // A filler item whose fields are empty or zero, used only for the end row. Each call adds
        // one more such row.
        val endData = CircleListModel.Data.Board.BoardItem(
            0, "", 0, "", "",
            false, 0, 0, 0, 0, 0,
            "", "", "", 0, "", 1
        )
        val oldPos = circleList.size
        circleList.add(endData)
        notifyItemInserted(oldPos)
    }

    override fun convert(holder: BaseViewHolder, item: CircleListModel.Data.Board.BoardItem) {
        // End rows keep their layout as inflated; nothing is bound.
        if (holder.itemViewType == TYPE_DATA) {
            val circleImg = holder.getView<ImageView>(R.id.circleImg)
            val circleTitle = holder.getView<TextView>(R.id.circleTitle)
            val circleMembers = holder.getView<TextView>(R.id.circleMembers)
            val enterCircle = holder.getView<View>(R.id.circleEnter)
            // An empty banner clears the image.
            if (!TextUtils.isEmpty(item.banner)) {
                circleImg.load(item.banner)
            } else {
                circleImg.load(null)
            }
            circleTitle.text = item.board_name
            // The member count is passed as a string into the formatted resource.
            circleMembers.text =
                context.getString(R.string.forum_member_count, "${item.collect_cnt}")
            enterCircle.setTalkBackBtnType()
            enterCircle.setOnClickListener { onEnterClick(item, it) }
        }
    }
}
