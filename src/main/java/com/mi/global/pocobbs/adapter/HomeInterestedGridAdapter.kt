/*
 * Binds recommended users into home_interested_list_item through BaseQuickAdapter, which calls
 * convert for each item. Each item shows a name, an avatar, a follower count and a follow button
 * whose text and background follow follow_status. Tapping the avatar opens the user center for
 * that user_id. Tapping the button sends a logged-out user to the login screen; otherwise it asks
 * the hosting BaseActivity to follow or unfollow. The followUser callback then changes the model
 * objects in dataList in place and redraws the item, so later binds read the updated status and
 * count.
 */
package com.mi.global.pocobbs.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.event.FollowUserEvent
import com.mi.global.pocobbs.model.RecommendUserListModel
import com.mi.global.pocobbs.ui.LoginMiddleActivity
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import login.LoginManager
import org.greenrobot.eventbus.EventBus

class HomeInterestedGridAdapter(
    private val ctx: Context,
    private val dataList: MutableList<RecommendUserListModel.Data.User> = arrayListOf()
) : BaseQuickAdapter<RecommendUserListModel.Data.User, BaseViewHolder>(R.layout.home_interested_list_item, dataList) {
    /**
     * 11dp converted to pixels, used for the item's horizontal margins.
     */
    private val margin11 by lazy { ScreenUtil.dip2px(context, 11f) }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: RecommendUserListModel) {
        // A null data block, a null list or an empty list leaves the current users in place.
        val list = data.data?.list
        if (list != null && list.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: RecommendUserListModel.Data.User) {
        // Taken at bind time. It decides whether this is the last item and is reused later by the
        // follow callback to redraw this row.
        val adapterPosition = holder.adapterPosition
        val name = holder.getView<TextView>(R.id.homeInterestedListItemName)
        val avatar = holder.getView<ImageView>(R.id.homeInterestedListItemAvatar)
        val count = holder.getView<TextView>(R.id.homeInterestedListItemCount)
        val followBtn = holder.getView<TextView>(R.id.homeInterestedListItemBtn)

        (holder.itemView.layoutParams as RecyclerView.LayoutParams).leftMargin = margin11
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).rightMargin = if (adapterPosition == this.itemCount - 1) margin11 else 0
        // Every item gets an 11dp left margin, and only the last one (for example position 4 of 5)
        // also gets an 11dp right margin; the others get 0. This local ctx is the adapter's
        // context, while the follow call reaches the constructor's ctx through
        // this@HomeInterestedGridAdapter.
        val ctx = context
        val itemView = holder.itemView

        name.text = item.user_name
        avatar.load(item.icon) {
            placeholder(R.mipmap.icon_default_head)
        }
        avatar.setTalkBackBtnType()
        avatar.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("data", item.user_id)
            UserCenterActivity.open(itemView.context, bundle)
        }
        count.text = ctx.getString(R.string.str_followers_count, item.follower_cnt)
        // The value is captured here, so the click handler and its callback work from the status
        // at bind time.
        val isFollowed = item.follow_status
        if (isFollowed) {
            followBtn.text = ctx.getString(R.string.str_following)
            followBtn.setBackgroundResource(R.drawable.following_btn)
        } else {
            followBtn.text = ctx.getString(R.string.str_follow)
            followBtn.setBackgroundResource(R.drawable.common_yellow_button)
        }
        followBtn.setTalkBackBtnType()
        followBtn.setOnClickListener {
            // A logged-out user is sent to LoginMiddleActivity and no follow request is made.
            if (!LoginManager.isLogin()) {
                LoginMiddleActivity.open(ctx)
                return@setOnClickListener
            }
            // 0 is passed when the user is already followed and 1 when they are not.
            val isFollowFlag = if (isFollowed) 0 else 1
            (this@HomeInterestedGridAdapter.ctx as? BaseActivity)?.followUser(item.user_id, isFollowFlag) {
                item.follow_status = !isFollowed
                val count1 = item.follower_cnt
                // A followed user with 10 followers drops to 9 after the toggle, and an unfollowed
                // one with 10 rises to 11.
                val nCount = if (isFollowed) count1 - 1 else count1 + 1
                item.follower_cnt = nCount
                // Rebinding makes convert redraw the button and count from the changed model;
                // FollowUserEvent then tells EventBus subscribers.
                notifyItemChanged(adapterPosition)
                EventBus.getDefault().post(FollowUserEvent())
            }
        }
    }
}
