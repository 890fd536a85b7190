/*
 * Binds message types to grid cells: setData gives the list to BaseQuickAdapter, which calls
 * convert for each cell shown. Taps start MessageListActivity from the Activity passed in.
 */
package com.mi.global.pocobbs.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.MessageTypeModel
import com.mi.global.pocobbs.ui.message.MessageListActivity
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

/**
 * One cell per message type with its icon, name and a red dot while it has unread messages; a tap
 * opens that type's message list.
 */
class MessageGridAdapter(private val activity: Activity) :
    BaseQuickAdapter<MessageTypeModel.Data, BaseViewHolder>(R.layout.message_grid_item) {

    fun setData(list: List<MessageTypeModel.Data>) {
        // setList replaces the whole list rather than adding to it.
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: MessageTypeModel.Data) {
        holder.getView<ImageView>(R.id.gridIcon).load(item.banner_info.notice_banner)
        holder.getView<TextView>(R.id.gridTitle).text = item.banner_info.notice_name
        // Any cnt above 0 shows the dot, e.g. cnt 3; cnt 0 hides it with GONE, so it takes no
        // space.
        holder.getView<View>(R.id.redDot).visibility = if (item.cnt > 0) View.VISIBLE else View.GONE
        holder.itemView.contentDescription = item.banner_info.notice_name
        holder.itemView.setTalkBackBtnType()
        holder.itemView.setOnClickListener {
            // The list screen gets only the type, as a String under the key "data".
            MessageListActivity.open(activity, Bundle().apply { putString("data", item.type) })
        }
    }
}
