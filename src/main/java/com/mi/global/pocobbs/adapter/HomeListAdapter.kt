/*
 * Turns feed records into wrapper rows whose type picks a layout, binds them, and keeps them
 * current as likes, follows and votes change. The setData variants build a first page, optionally
 * headed by a banner or a recommended-users row, and appendData adds later pages. updateState,
 * refreshVote and setRecommendUsers edit rows in place and redraw by data index plus
 * headerLayoutCount; like and follow changes go out as payloads, so only the footer or the header
 * is bound again. The banner row's pager advances on a main-looper Handler, started and stopped
 * through bannerStartLoop, bannerStopLoop and releaseBannerTimer.
 */
package com.mi.global.pocobbs.adapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.payload.PayloadItem
import com.mi.global.pocobbs.adapter.payload.PayloadType
import com.mi.global.pocobbs.databinding.HomeListItemCommonFooterBinding
import com.mi.global.pocobbs.databinding.HomeListItemCommonHeaderBinding
import com.mi.global.pocobbs.databinding.PhoneModelViewBinding
import com.mi.global.pocobbs.event.VoteChangeEvent
import com.mi.global.pocobbs.model.BannerListModel
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.HomeFeedListModel.Data.Record
import com.mi.global.pocobbs.model.HomeListItemWrapper
import com.mi.global.pocobbs.model.RecommendUserListModel
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.talkBack.TalkBackUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.HeadlinesBannerIndicator
import com.mi.global.pocobbs.view.VoteView
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * The post feed of the home tabs, circles, topics, user posts, likes and search results. The row
 * layout follows HomeListItemWrapper's item type; post rows share the author header and the
 * like/comment/share footer.
 */
class HomeListAdapter(
    private val activity: BaseActivity,
    list: MutableList<HomeListItemWrapper>? = null,
    // false hides the author follow button in the row header
    private val showFollowBtn: Boolean = true,
    // passed as "source" to the post and user screens
    private val fromPage: String = "",
    // the refresh button of the recommended-users row
    private val clickListener: View.OnClickListener? = null
) : BaseMultiItemQuickAdapter<HomeListItemWrapper, BaseViewHolder>(list), LoadMoreModule {

    /**
     * The position given to these calls is the record's index in data, without the header offset,
     * and -1 when the record is no longer listed.
     */
    interface OnMenuItemClickListener {
        fun onThumbClicked(data: Record, position: Int)
        fun onCommentClicked(data: Record)
        fun onShareClicked(data: Record, position: Int)
    }

    /**
     * While null, taps on the footer buttons do nothing.
     */
    var onMenuItemClickListener: OnMenuItemClickListener? = null

    // read at each bind: the signed-in user changes while the adapter lives
    private val myUserId: String get() = MMKV.defaultMMKV().decodeString("key_user_id", "") ?: ""

    /**
     * The pager of the banner row bound last; the runnable reads it on each tick, so binding a new
     * banner row moves the timer to that pager.
     */
    private var bannerPager: ViewPager? = null
    /**
     * Set only by the banner form of setData; while it is true, bannerStartLoop never starts the
     * timer.
     */
    private var isTalkBackActive = false
    /**
     * Prevents posting the runnable twice, which would move the banner twice per interval.
     */
    private var bannerLooping = false
    private val bannerHandler = Handler(Looper.getMainLooper())
    private val bannerRunnable = object : Runnable {
        override fun run() {
            val pager = bannerPager ?: return
            val count = pager.adapter?.count ?: 0
            // more than one real banner: C, A, B, C, A has 5 pages
            if (count > 3) {
                // Moving past the last real page lands on the trailing copy; the scroll-idle
                // listener in bindBanner then jumps it to page 1, so with 5 pages the move goes 3
                // → 4 → 1.
                pager.currentItem = pager.currentItem + 1
            }
            // The runnable posts itself again on every run, so the loop goes on until
            // bannerStopLoop removes it.
            bannerHandler.postDelayed(this, BANNER_INTERVAL)
        }
    }

    /**
     * createDataItem never yields TYPE_CIRCLE_VIEW_PAGER or TYPE_THREAD_NO_DATA, so those rows
     * come only from a list passed to setData(list).
     */
    init {
        addItemType(HomeListItemWrapper.TYPE_BANNER, R.layout.home_list_item_banner)
        addItemType(HomeListItemWrapper.TYPE_ONE_PIC, R.layout.home_list_item_one_pic)
        addItemType(HomeListItemWrapper.TYPE_MULTI_PICS, R.layout.home_list_item_multi_pics)
        addItemType(HomeListItemWrapper.TYPE_VIDEO, R.layout.home_list_item_video)
        addItemType(HomeListItemWrapper.TYPE_PC_RICH_TEXT, R.layout.home_list_item_pc_rich_text)
        addItemType(HomeListItemWrapper.TYPE_NO_PIC, R.layout.home_list_item_no_pic)
        addItemType(HomeListItemWrapper.TYPE_CIRCLE_VIEW_PAGER, R.layout.home_list_item_circle_header_viewpager)
        addItemType(HomeListItemWrapper.TYPE_RECOMMEND_USERS, R.layout.recommend_users_layout)
        addItemType(HomeListItemWrapper.TYPE_VOTE, R.layout.home_list_item_vote)
        addItemType(HomeListItemWrapper.TYPE_THREAD_NO_DATA, R.layout.empty_view_post)
    }

    /**
     * Announcements 6 and 7 are PC posts (7 with a vote); the others go by their video and images.
     */
    fun createDataItem(record: Record): HomeListItemWrapper {
        // Branch order decides the type: announce_type 7 without vote_info falls through to a PC
        // post, a record with both video and images becomes a video row, and one with 3 images and
        // no video becomes a multi-picture row.
        val type = when {
            record.announce_type == 7 && record.vote_info != null -> HomeListItemWrapper.TYPE_VOTE
            record.announce_type == 6 || record.announce_type == 7 -> HomeListItemWrapper.TYPE_PC_RICH_TEXT
            !record.video_info.isNullOrEmpty() -> HomeListItemWrapper.TYPE_VIDEO
            (record.img_info?.size ?: 0) > 1 -> HomeListItemWrapper.TYPE_MULTI_PICS
            (record.img_info?.size ?: 0) == 1 -> HomeListItemWrapper.TYPE_ONE_PIC
            else -> HomeListItemWrapper.TYPE_NO_PIC
        }
        // Only the record slot is filled; the banner, circle, recommend and empty slots stay null.
        return HomeListItemWrapper(type, null, record, null, null, null)
    }

    private fun createDataItems(model: HomeFeedListModel): MutableList<HomeListItemWrapper> =
        model.data?.records.orEmpty().map { createDataItem(it) }.toMutableList()

    /**
     * A first page. Recommended users, when there are any, head the posts.
     */
    fun setData(model: HomeFeedListModel, recommendUsers: RecommendUserListModel? = null) {
        val list = createDataItems(model)
        // The row goes in only when the page has posts and the recommendation list is not empty,
        // so an empty feed never shows recommendations alone.
        if (list.isNotEmpty() && !recommendUsers?.data?.list.isNullOrEmpty()) {
            list.add(0, HomeListItemWrapper(HomeListItemWrapper.TYPE_RECOMMEND_USERS, null, null, null, recommendUsers, null))
        }
        setList(list)
    }

    /**
     * A first page headed by the banner row. With TalkBack on, the banners do not turn by
     * themselves.
     */
    fun setData(model: HomeFeedListModel, banners: BannerListModel?, isTalkBackActive: Boolean) {
        // Stored before the rows are set, because bannerStartLoop reads it when the banner row is
        // bound.
        this.isTalkBackActive = isTalkBackActive
        val list = createDataItems(model)
        // Without banners there is no banner row, so this call leaves bannerPager as it was.
        if (!banners?.data?.banner_list.isNullOrEmpty()) {
            list.add(0, HomeListItemWrapper(HomeListItemWrapper.TYPE_BANNER, banners, null, null, null, null))
        }
        setList(list)
    }

    fun setData(list: List<HomeListItemWrapper>) {
        setList(list)
    }

    fun appendData(model: HomeFeedListModel) {
        // Later pages get their row types the same way as the first page and are appended after
        // the current rows.
        addData(createDataItems(model))
    }

    fun removeItemAt(position: Int) {
        // An index outside the data is ignored.
        if (position in data.indices) {
            removeAt(position)
        }
    }

    /**
     * Redraws the like (or author follow) state of every row showing this post.
     */
    fun updateState(record: Record, type: PayloadType) {
        // Every row showing the same aid (for likes) or the same author_id (for follows) is
        // updated, so following an author redraws all of that author's posts in the list.
        data.forEachIndexed { index, wrapper ->
            val item = wrapper.threadItemData ?: return@forEachIndexed
            if (type == PayloadType.LIKE && item.aid == record.aid) {
                item.like = record.like
                item.like_cnt = record.like_cnt
                // The PayloadItem makes the payload form of convert rebind only the footer, not
                // the whole row.
                notifyItemChanged(index + headerLayoutCount, PayloadItem(item.aid.toString(), type, item.like, item.like_cnt))
            } else if (type == PayloadType.FOLLOW && item.author.author_id == record.author.author_id) {
                item.author.follow_status = record.author.follow_status
                notifyItemChanged(index + headerLayoutCount, PayloadItem(item.author.author_id, type, item.author.follow_status))
            }
        }
    }

    fun refreshVote(vote: Record.Vote) {
        data.forEachIndexed { index, wrapper ->
            val old = wrapper.threadItemData?.vote_info ?: return@forEachIndexed
            // Votes match by vote_id; the existing vote object keeps its identity, takes the new
            // info and options, and the row is fully bound again without a payload.
            if (old.info.vote_id == vote.info.vote_id) {
                old.info = vote.info
                old.option = vote.option
                notifyItemChanged(index + headerLayoutCount)
            }
        }
    }

    fun setRecommendUsers(model: RecommendUserListModel) {
        if (model.data?.list.isNullOrEmpty()) return
        // An existing recommend row is updated in place; otherwise one is inserted at data index
        // 0, but only when the list already has rows.
        val index = data.indexOfFirst { it.itemType == HomeListItemWrapper.TYPE_RECOMMEND_USERS }
        if (index >= 0) {
            data[index].recommendUserList = model
            notifyItemChanged(index + headerLayoutCount)
        } else if (data.isNotEmpty()) {
            addData(0, HomeListItemWrapper(HomeListItemWrapper.TYPE_RECOMMEND_USERS, null, null, null, model, null))
        }
    }

    fun bannerStartLoop() {
        // Returns without posting when TalkBack was flagged, when the loop already runs, or when
        // no banner row has been bound; the first move waits one full interval.
        if (isTalkBackActive || bannerLooping || bannerPager == null) return
        bannerLooping = true
        bannerHandler.postDelayed(bannerRunnable, BANNER_INTERVAL)
    }

    fun bannerStopLoop() {
        bannerLooping = false
        // removeCallbacks finds nothing when the loop was not running, so this can be called at
        // any time.
        bannerHandler.removeCallbacks(bannerRunnable)
    }

    fun releaseBannerTimer() {
        bannerStopLoop()
        // With the pager dropped, bannerStartLoop does nothing until a banner row is bound again.
        bannerPager = null
    }

    override fun convert(holder: BaseViewHolder, item: HomeListItemWrapper) {
        when (holder.itemViewType) {
            HomeListItemWrapper.TYPE_BANNER -> bindBanner(holder, item)
            HomeListItemWrapper.TYPE_CIRCLE_VIEW_PAGER -> bindFollowedCircles(holder, item)
            HomeListItemWrapper.TYPE_RECOMMEND_USERS -> bindRecommendUsers(holder, item)
            HomeListItemWrapper.TYPE_THREAD_NO_DATA -> bindEmpty(holder, item)
            else -> item.threadItemData?.let { bindRecord(holder, it) }
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeListItemWrapper, payloads: List<Any>) {
        // Rows without a record ignore payloads; each LIKE payload rebinds the footer's like
        // button and each FOLLOW payload the header's follow button, and any other payload is
        // skipped.
        val record = item.threadItemData ?: return
        payloads.forEach {
            if (it is PayloadItem && it.type == PayloadType.LIKE) {
                bindLike(HomeListItemCommonFooterBinding.bind(holder.getView(R.id.footerView)), record)
            } else if (it is PayloadItem && it.type == PayloadType.FOLLOW) {
                bindFollow(HomeListItemCommonHeaderBinding.bind(holder.getView(R.id.headerView)), record)
            }
        }
    }

    /**
     * Each bind builds a new banner adapter; removing the old listeners first keeps repeated binds
     * from stacking them. Page 1 is the first real banner, because page 0 is a copy of the last,
     * so page 1 maps to dot 0.
     */
    private fun bindBanner(holder: BaseViewHolder, item: HomeListItemWrapper) {
        val banners = item.bannerData ?: return
        val pager = holder.getView<ViewPager>(R.id.bannerViewPager)
        val indicator = holder.getView<HeadlinesBannerIndicator>(R.id.bannerIndicator)
        val adapter = HomeBannerAdapter(context, pager, arrayListOf())
        adapter.setData(banners)
        pager.adapter = adapter
        pager.clearOnPageChangeListeners()
        pager.currentItem = 1
        indicator.setViewPager(pager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator.setDotSelected(position - 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // the copies at both ends jump to the real page they stand for
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val count = adapter.count
                    // With 5 pages, settling on page 0 (copy of the last banner) jumps to 3 and
                    // settling on 4 (copy of the first) jumps to 1; false makes the jump without
                    // animation.
                    if (pager.currentItem == 0) pager.setCurrentItem(count - 2, false)
                    else if (pager.currentItem == count - 1) pager.setCurrentItem(1, false)
                }
            }
        })
        bannerPager = pager
        // Stopping first clears bannerLooping and any earlier post, so a rebind restarts a full
        // interval on the new pager.
        bannerStopLoop()
        bannerStartLoop()
    }

    private fun bindFollowedCircles(holder: BaseViewHolder, item: HomeListItemWrapper) {
        val circles = item.followedCircleList?.data?.list ?: return
        // the grid ends with the cell (board_id -999) that opens all circles
        val all = CircleListModel.Data.Board.BoardItem(0, "", -999, context.getString(R.string.str_all_circles), "", false, 0, 0, 0, 0, 0, "", "", "", 0, "")
        holder.getView<ViewPager>(R.id.viewPager).adapter = FollowedCircleViewPagerAdapter(context, ArrayList(circles + all))
    }

    private fun bindRecommendUsers(holder: BaseViewHolder, item: HomeListItemWrapper) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recommendList)
        // The adapter and horizontal layout manager are created only on the first bind of this
        // view; later binds reuse them and just set new data.
        val adapter = recyclerView.adapter as? HomeInterestedGridAdapter ?: HomeInterestedGridAdapter(activity).also {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = it
        }
        item.recommendUserList?.let { adapter.setData(it) }
        val refresh = holder.getView<ImageView>(R.id.recommendRefreshBtn)
        refresh.setTalkBackBtnType()
        // clickListener may be null, leaving the refresh button without an action.
        refresh.setOnClickListener(clickListener)
    }

    private fun bindEmpty(holder: BaseViewHolder, item: HomeListItemWrapper) {
        val image = item.emptyModel?.emptyImage
        // A missing or zero image id falls back to the default empty-post image.
        holder.getView<ImageView>(R.id.emptyImage).setImageResource(if (image == null || image == 0) R.mipmap.empty_post else image)
        holder.getView<TextView>(R.id.emptyHint).text = item.emptyModel?.emptyHint ?: ""
    }

    private fun bindRecord(holder: BaseViewHolder, record: Record) {
        bindHeader(HomeListItemCommonHeaderBinding.bind(holder.getView(R.id.headerView)), record)
        bindFooter(HomeListItemCommonFooterBinding.bind(holder.getView(R.id.footerView)), record)
        val phoneModel = PhoneModelViewBinding.bind(holder.getView(R.id.phoneModelView))
        // The device row is hidden when device_type is empty, but its text is set either way.
        phoneModel.root.visibility = if (TextUtils.isEmpty(record.device_type)) View.GONE else View.VISIBLE
        phoneModel.phoneModelText.text = record.device_type

        val textView = holder.getView<TextView>(R.id.textView)
        // Title first, then summary, then the full text content.
        textView.text = when {
            !TextUtils.isEmpty(record.title) -> record.title
            !TextUtils.isEmpty(record.summary) -> record.summary
            else -> record.text_content
        }
        val images = record.img_info.orEmpty()
        when (holder.itemViewType) {
            HomeListItemWrapper.TYPE_ONE_PIC -> holder.getView<ImageView>(R.id.imageView).apply {
                load(images.firstOrNull()?.url)
                setOnClickListener { openPost(record) }
            }
            HomeListItemWrapper.TYPE_MULTI_PICS -> holder.getView<RecyclerView>(R.id.multiImageGridView).apply {
                // The grid adapter and its 3-column layout manager are made once per view and
                // reused on later binds.
                val adapter = adapter as? HomeImageGridAdapter ?: HomeImageGridAdapter(context, 4, 104).also {
                    layoutManager = GridLayoutManager(context, 3)
                    adapter = it
                }
                adapter.setData(images.map { it.url })
            }
            HomeListItemWrapper.TYPE_VIDEO -> holder.getView<ImageView>(R.id.videoCoverView).apply {
                val video = record.video_info?.firstOrNull()
                load(video?.cover)
                contentDescription = video?.title
            }
            HomeListItemWrapper.TYPE_PC_RICH_TEXT, HomeListItemWrapper.TYPE_VOTE -> holder.getView<ImageView>(R.id.imageView).apply {
                // The record's cover wins; without one the first image is used, and with neither
                // the image view is hidden.
                val cover = if (TextUtils.isEmpty(record.cover)) images.firstOrNull()?.url else record.cover
                visibility = if (TextUtils.isEmpty(cover)) View.GONE else View.VISIBLE
                load(cover)
            }
        }
        if (holder.itemViewType == HomeListItemWrapper.TYPE_VOTE) {
            val voteView = holder.getView<VoteView>(R.id.voteView)
            // The callback passed to VoteView calls vote with the options picked there.
            record.vote_info?.let { vote -> voteView.setData(vote) { options -> vote(voteView, vote, options) } }
        }
        // A tap anywhere else on the row opens the post.
        holder.itemView.setOnClickListener { openPost(record) }
    }

    /**
     * Avatar and name both open the author's page; loading the avatar shows the default head while
     * waiting and on error.
     */
    private fun bindHeader(header: HomeListItemCommonHeaderBinding, record: Record) {
        val author = record.author
        header.headUsername.text = author.author_name
        header.headTime.text = record.create_time_format
        header.headerAvatar.load(author.head_url) {
            placeholder(R.mipmap.icon_default_head)
            error(R.mipmap.icon_default_head)
        }
        header.headerAvatar.contentDescription = context.getString(R.string.str_des_feed_avatar)
        val openAuthor = View.OnClickListener { openAuthor(record) }
        header.headerAvatar.setOnClickListener(openAuthor)
        header.headUsername.setOnClickListener(openAuthor)
        bindFollow(header, record)
    }

    private fun bindFollow(header: HomeListItemCommonHeaderBinding, record: Record) {
        val author = record.author
        // no follow button on one's own posts
        if (!showFollowBtn || author.author_id == myUserId) {
            header.headFollowBtn.visibility = View.GONE
            return
        }
        header.headFollowBtn.visibility = View.VISIBLE
        val followed = author.follow_status
        header.headFollowBtn.text = context.getString(if (followed) R.string.str_following else R.string.str_follow)
        header.headFollowBtn.setBackgroundResource(if (followed) R.drawable.following_btn else R.drawable.common_yellow_button)
        header.headFollowBtn.setTalkBackBtnType()
        // followed is captured at bind time; the callback flips follow_status and updateState
        // sends a FOLLOW payload, which binds the header again with the new state and a new
        // listener.
        header.headFollowBtn.setOnClickListener {
            // 1 asks to follow, 0 to unfollow
            activity.followUser(author.author_id, if (followed) 0 else 1) {
                author.follow_status = !followed
                updateState(record, PayloadType.FOLLOW)
            }
        }
    }

    private fun bindFooter(footer: HomeListItemCommonFooterBinding, record: Record) {
        footer.footerCommentBtn.footerBtnIcon.setImageResource(R.drawable.ic_list_item_comment)
        footer.footerCommentBtn.footerBtnText.text = record.comment_cnt.toString()
        footer.footerCommentBtn.root.contentDescription = TalkBackUtil.getComments(record.comment_cnt)
        footer.footerShareBtn.footerBtnIcon.setImageResource(R.drawable.ic_list_item_share)
        footer.footerShareBtn.footerBtnText.text = record.share_cnt.toString()
        footer.footerShareBtn.root.contentDescription = TalkBackUtil.getShares(record.share_cnt)
        bindLike(footer, record)
        footer.footerCommentBtn.root.setTalkBackBtnType()
        footer.footerCommentBtn.root.setOnClickListener { onMenuItemClickListener?.onCommentClicked(record) }
        footer.footerLikeBtn.root.setTalkBackBtnType()
        // positionOf runs at tap time, so rows removed after binding do not leave a stale index.
        footer.footerLikeBtn.root.setOnClickListener { onMenuItemClickListener?.onThumbClicked(record, positionOf(record)) }
        footer.footerShareBtn.root.setTalkBackBtnType()
        footer.footerShareBtn.root.setOnClickListener { onMenuItemClickListener?.onShareClicked(record, positionOf(record)) }
    }

    private fun bindLike(footer: HomeListItemCommonFooterBinding, record: Record) {
        footer.footerLikeBtn.footerBtnIcon.setImageResource(
            if (record.like) R.drawable.ic_list_item_thumb_checked else R.drawable.ic_list_item_thumb_normal
        )
        footer.footerLikeBtn.footerBtnText.text = record.like_cnt.toString()
        footer.footerLikeBtn.root.contentDescription =
            if (record.like) TalkBackUtil.getLikeds(record.like_cnt) else TalkBackUtil.getLikes(record.like_cnt)
    }

    /**
     * Identity (===) finds this exact row object, not an equal record; -1 when it is gone.
     */
    private fun positionOf(record: Record) = data.indexOfFirst { it.threadItemData === record }

    private fun openPost(record: Record) {
        PostDetailActivity.open(activity, Bundle().apply {
            // The post screen gets the post id as "aid" and this list's fromPage as "source".
            putInt("aid", record.aid)
            putString("source", fromPage)
        })
    }

    private fun openAuthor(record: Record) {
        UserCenterActivity.open(activity, Bundle().apply {
            // one's own page is opened without an id
            if (record.author.author_id != myUserId) putString("data", record.author.author_id)
            putString("source", fromPage)
        })
    }

    /**
     * A single-choice poll votes (or cancels the vote) with the tapped option; a multiple-choice
     * poll submits the checked options, or cancels once voted. Other lists hear of it through a
     * VoteChangeEvent.
     */
    private fun vote(voteView: VoteView, vote: Record.Vote, options: List<Record.VoteOptionItem>) {
        // Nothing is sent when no option was picked.
        if (options.isEmpty()) return
        val info = vote.info
        // A single-choice poll uses only the first option passed.
        val chosen = if (info.is_single) options.subList(0, 1) else options
        // in a voted single-choice poll only the voted option cancels
        if (info.is_single && info.vote_status && !chosen[0].vote_status) return
        val done: (Boolean) -> Unit = { ok ->
            if (ok) {
                // step is -1 when this call cancels and +1 when it votes: a multiple-choice vote
                // with two options at counts 5 and 3 and a total of 10 leaves them at 6 and 4, the
                // total at 12, and both options marked voted.
                val step = if (info.vote_status) -1 else 1
                info.vote_cnt += step * chosen.size
                chosen.forEach {
                    it.option_cnt += step
                    it.vote_status = step > 0
                }
                info.vote_status = step > 0
                // The view is given the same vote object again, with the callback bound once more,
                // so a further tap cancels or votes again.
                voteView.setData(vote) { o -> vote(voteView, vote, o) }
                EventBus.getDefault().post(VoteChangeEvent(vote))
            }
        }
        // An existing vote is cancelled by vote_id alone, with no option ids; otherwise the chosen
        // option ids are submitted, and done runs with the outcome.
        if (info.vote_status) activity.voteCancel(info.vote_id, done)
        else activity.voteSubmit(info.vote_id, chosen.map { it.option_id }, done)
    }

    companion object {
        /**
         * Milliseconds between banner moves, and also the wait before the first move.
         */
        private const val BANNER_INTERVAL = 3000L
    }
}
