/*
 * Shows recommended circles as rows with a name, a member count and a banner image, and setData
 * refills them. Each bind wires two actions. The enter button posts a FollowRecommendCircleEvent
 * carrying the row's item on the default EventBus, and a tap elsewhere on the row opens
 * CircleDetailActivity with that item. The list passed to the constructor is the same list the
 * base adapter displays, so setData edits it in place and then notifies.
 */
package com.mi.global.pocobbs.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.event.FollowRecommendCircleEvent
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.ui.circle.CircleDetailActivity
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import org.greenrobot.eventbus.EventBus

class CircleRecommendListAdapter(private val dataList: MutableList<CircleListModel.Data.Board.BoardItem> = mutableListOf()) :
    BaseQuickAdapter<CircleListModel.Data.Board.BoardItem, BaseViewHolder>(
        R.layout.circle_list_item_recommend_data, dataList
    ) {

    fun setData(data: List<CircleListModel.Data.Board.BoardItem>) {
        // An empty list returns early, so the rows already on screen stay there instead of being
        // cleared.
        if (data.isEmpty()) {
            return
        }
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CircleListModel.Data.Board.BoardItem) {
        val circleTitle: TextView = holder.getView(R.id.circleTitle)
        val circleMemberCount: TextView = holder.getView(R.id.circleMemberCount)
        val circleEnterBtn = holder.getView<View>(R.id.circleEnterBtn)
        val circleIcon = holder.getView<ImageView>(R.id.circleIcon)
        circleTitle.text = item.board_name
        // The member count is the preformatted format_collect_cnt string inserted into the
        // forum_member_count resource; no number is formatted here.
        circleMemberCount.text = context.getString(
            R.string.forum_member_count, item.format_collect_cnt
        )
        val iconUrl = item.banner
        val imageLoader = Coil.imageLoader(circleIcon.context)
        // The launcher icon shows until the banner URL loads, and because the request is enqueued,
        // the image arrives asynchronously.
        val request = ImageRequest.Builder(circleIcon.context)
            .data(iconUrl)
            .target(circleIcon)
            .placeholder(R.mipmap.ic_launcher)
            .build()
        imageLoader.enqueue(request)
        circleEnterBtn.setOnClickListener {
            postFollowRecommendEvent(item, it)
        }
        circleEnterBtn.setTalkBackBtnType()
        holder.itemView.setOnClickListener {
            openCircleDetail(item, this, it)
        }
        holder.itemView.setBackgroundResource(R.drawable.common_button_selector)
    }

    private fun postFollowRecommendEvent(
        item: CircleListModel.Data.Board.BoardItem,
        view: View?
    ) {
        EventBus.getDefault().post(
            FollowRecommendCircleEvent(
                item
            )
        )
    }

    private fun openCircleDetail(
        item: CircleListModel.Data.Board.BoardItem,
        adapter: CircleRecommendListAdapter,
        view: View
    ) {
        // The item goes in under "data" as a Parcelable, and the source tag is "Recommended" for
        // every row.
        val b = Bundle().apply {
            putParcelable("data", item)
            putString("source", "Recommended")
        }
        CircleDetailActivity.open(
            adapter.context, b
        )
    }
}
