/*
 * Binds searched users to rows: setData replaces the list, and convert fills avatar, name and tap
 * for each shown row. @JvmOverloads lets Java callers pass only the context, with an empty
 * dataList.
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
import com.mi.global.pocobbs.model.UserSearchResultListModel
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

/**
 * Users found by a search; a tap opens the user's page.
 */
class SearchResultUserAdapter @JvmOverloads constructor(
    private val ctx: Context,
    private val dataList: MutableList<UserSearchResultListModel.Data> = arrayListOf()
) : BaseQuickAdapter<UserSearchResultListModel.Data, BaseViewHolder>(R.layout.search_result_user_item, dataList) {

    fun setData(list: List<UserSearchResultListModel.Data>) {
        // setList replaces the rows rather than adding to them.
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: UserSearchResultListModel.Data) {
        // icon_default_head shows while the avatar loads and stays when loading fails.
        holder.getView<ImageView>(R.id.avatar).load(item.head_url) {
            placeholder(R.mipmap.icon_default_head)
            error(R.mipmap.icon_default_head)
        }
        holder.getView<TextView>(R.id.username).text = item.user_name
        holder.itemView.setTalkBackBtnType()
        holder.itemView.setOnClickListener {
            UserCenterActivity.open(ctx, Bundle().apply {
                // The user page gets user_id under "data" and "searchResult" as its source.
                putString("data", item.user_id)
                putString("source", "searchResult")
            })
        }
    }
}
