/*
 * Binds searched circles to rows: setData replaces the list, and convert fills each shown row and
 * sets its tap. @JvmOverloads lets Java callers pass only the context, and dataList then starts
 * empty.
 */
package com.mi.global.pocobbs.adapter

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.ui.circle.CircleDetailActivity
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

/**
 * Circles found by a search; a tap opens the circle.
 */
class SearchResultCircleAdapter @JvmOverloads constructor(
    private val ctx: Context,
    private val dataList: MutableList<CircleListModel.Data.Board.BoardItem> = arrayListOf()
) : BaseQuickAdapter<CircleListModel.Data.Board.BoardItem, BaseViewHolder>(R.layout.search_result_circle_item, dataList) {

    fun setData(list: List<CircleListModel.Data.Board.BoardItem>) {
        // setList replaces the rows rather than adding to them.
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: CircleListModel.Data.Board.BoardItem) {
        // Shows circle_cover_default while the banner loads and when it fails to load.
        holder.getView<ImageView>(R.id.circleIcon).load(item.banner) {
            placeholder(R.mipmap.circle_cover_default)
            error(R.mipmap.circle_cover_default)
        }
        holder.getView<TextView>(R.id.circleTitle).text = item.board_name
        // format_collect_cnt is passed as the format argument of forum_member_count.
        holder.getView<TextView>(R.id.circleFollowerCount).text =
            ctx.getString(R.string.forum_member_count, item.format_collect_cnt)
        holder.itemView.setTalkBackBtnType()
        holder.itemView.setOnClickListener {
            // The whole circle goes along as a Parcelable under "data", with "searchResult" as its
            // source.
            CircleDetailActivity.open(ctx, Bundle().apply {
                putParcelable("data", item)
                putString("source", "searchResult")
            })
        }
    }
}
