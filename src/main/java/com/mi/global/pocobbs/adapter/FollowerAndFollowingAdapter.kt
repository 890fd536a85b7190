/*
 * Lists followers or followed users with an avatar, a name and a follow button; setData fills the
 * list and appendData extends it one page at a time. No follow_status change happens on a button
 * click. The click hands an action code, the user id, the item and the layout position to the
 * listener set through setOnFollowListener. The result comes back through
 * notifyFollowStatusChanged, whose Boolean payload triggers the partial convert that redraws only
 * the button. Tapping a row opens UserCenterActivity, whose callback flips the item's
 * follow_status and rebinds that row.
 */
package com.mi.global.pocobbs.adapter

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.FollowerAndFollowingModel
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.utils.talkBack.sendAccessibility
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.tencent.mmkv.MMKV

class FollowerAndFollowingAdapter(
    private val followerList: MutableList<FollowerAndFollowingModel.Data.Item> = mutableListOf(),
    private val isFollowerList: Boolean
) : BaseQuickAdapter<FollowerAndFollowingModel.Data.Item, BaseViewHolder>(
    R.layout.follower_and_following_list_item, followerList
), LoadMoreModule {

    companion object {
        const val CANCEL_FOLLOW = 0
        const val FOLLOW = 1
    }

    /**
     * This is read once when the adapter is built, and an absent key yields an empty string. Rows
     * whose user_id equals it hide the follow button.
     */
    private val mUserId: String = MMKV.defaultMMKV().decodeString("key_user_id", "")

    /**
     * The default is a no-op, so clicks made before setOnFollowListener is called are dropped. The
     * arguments are CANCEL_FOLLOW or FOLLOW, the user id, the item and the row's layout position.
     */
    private var onFollowClickListener: (Int, String, FollowerAndFollowingModel.Data.Item, Int) -> Unit =
        { _, _, _, _ -> }

    fun setData(list: List<FollowerAndFollowingModel.Data.Item>) {
        if (list.isEmpty()) return
        followerList.clear()
        followerList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * New items are inserted after the existing rows instead of rebinding everything; with 20 rows
     * and 10 new items, rows 20 to 29 are announced as inserted.
     */
    fun appendData(list: List<FollowerAndFollowingModel.Data.Item>) {
        if (list.isNullOrEmpty()) return
        val itemCount = followerList.size
        followerList.addAll(list)
        notifyItemRangeInserted(itemCount, list.size)
    }

    private fun dispatchUnfollowAction(
        adapter: FollowerAndFollowingAdapter,
        item: FollowerAndFollowingModel.Data.Item,
        holder: BaseViewHolder,
        view: View
    ) {
        onFollowClickListener(CANCEL_FOLLOW, item.user_id, item, holder.layoutPosition)
    }

    private fun dispatchFollowAction(
        adapter: FollowerAndFollowingAdapter,
        item: FollowerAndFollowingModel.Data.Item,
        holder: BaseViewHolder,
        it: View
    ) {
        onFollowClickListener(FOLLOW, item.user_id, item, holder.layoutPosition)
    }

    private fun openUserCenter(
        adapter: FollowerAndFollowingAdapter,
        item: FollowerAndFollowingModel.Data.Item,
        holder: BaseViewHolder,
        it: View
    ) {
        val bundle = Bundle().apply {
            putString("data", item.user_id)
            putString("source", if (isFollowerList) "follower" else "following")
        }
        // The callback toggles follow_status rather than reading a new value, and it reads
        // holder.layoutPosition when it runs, not when the row was tapped.
        UserCenterActivity.openWithCallback(adapter.context, bundle) {
            item.follow_status = !item.follow_status
            adapter.notifyItemChanged(holder.layoutPosition)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: FollowerAndFollowingModel.Data.Item,
        payloads: List<Any>
    ) {
        // Only a Boolean first payload is handled; any other payload leaves the row untouched. The
        // new status is stored on the item before the button is redrawn so later full binds agree
        // with it. An accessibility focus event is then sent from the button.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            item.follow_status = payloads[0] as Boolean
            showFollowStatus(item, holder)
            holder.getView<TextView>(R.id.followBtn)
                .sendAccessibility(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: FollowerAndFollowingModel.Data.Item
    ) {
        val imgHeadIcon = holder.getView<ImageView>(R.id.headIcon)
        val tvUserName = holder.getView<TextView>(R.id.userName)
        val followBtn = holder.getView<TextView>(R.id.followBtn)
        followBtn.setTalkBackBtnType()
        // 加载头像
        if (item.icon.isNotEmpty()) {
            val iconUrl = item.icon
            val imageLoader = Coil.imageLoader(imgHeadIcon.context)
            val request = ImageRequest.Builder(imgHeadIcon.context).data(iconUrl)
                .target(imgHeadIcon).build()
            imageLoader.enqueue(request)
        }
        // 用户名
        tvUserName.text = item.user_name
        // This compares against the id cached at construction, so an existing adapter does not see
        // a change of login.
        if (item.user_id == mUserId) {
            followBtn.visibility = View.GONE
        } else {
            followBtn.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            openUserCenter(this@FollowerAndFollowingAdapter, item, holder, it)
        }
        showFollowStatus(item, holder)
    }

    fun notifyFollowStatusChanged(adapterPosition: Int, followStatus: Boolean) {
        notifyItemChanged(adapterPosition, followStatus)
    }

    private fun showFollowStatus(
        item: FollowerAndFollowingModel.Data.Item, holder: BaseViewHolder
    ) {
        val followBtn = holder.getView<TextView>(R.id.followBtn)
        followBtn.setTalkBackBtnType()
        // The click listener is replaced on each redraw so that a click always dispatches the
        // opposite of the state shown: following sends CANCEL_FOLLOW, and not following sends
        // FOLLOW.
        if (item.follow_status) {
            followBtn.text = followBtn.context.resources.getString(R.string.str_following)
            followBtn.setBackgroundResource(R.drawable.following_btn)
            followBtn.setTextColor(ResourcesCompat.getColor(followBtn.resources, R.color.tabNormalColor, null))
            followBtn.setOnClickListener {
                dispatchUnfollowAction(this@FollowerAndFollowingAdapter, item, holder, it)
            }
        } else {
            followBtn.text = followBtn.context.resources.getString(R.string.str_follow)
            followBtn.setBackgroundResource(R.drawable.follow_btn_shape)
            followBtn.setTextColor(ResourcesCompat.getColor(followBtn.resources, R.color.black, null))
            followBtn.setOnClickListener {
                dispatchFollowAction(this@FollowerAndFollowingAdapter, item, holder, it)
            }
        }

    }

    fun setOnFollowListener(l: (Int, String, FollowerAndFollowingModel.Data.Item, Int) -> Unit) {
        onFollowClickListener = l
    }

}
