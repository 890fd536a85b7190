/*
 * Binds a RecyclerView list of post comments with three row layouts: comment rows, an end marker
 * and an empty placeholder. The library adapter picks the layout from each item's type, and the
 * full convert fills comment rows from helpers for user info, text, replies and images. Like taps
 * build a JSON body and pass it to the host activity's thumbComment. Its callback changes the item
 * and posts a PayloadItem, so the payload convert redraws only the like count. Whether the host
 * context is PostDetailActivity or VideoCommentDetailActivity decides which tap actions are wired,
 * while setData, appendData and showEmptyView change dataList and notify the list.
 */
package com.mi.global.pocobbs.adapter

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.payload.PayloadItem
import com.mi.global.pocobbs.adapter.payload.PayloadType
import com.mi.global.pocobbs.model.CommentListModel
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.ui.posts.VideoCommentDetailActivity
import com.mi.global.pocobbs.utils.HtmlUtil
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.VectorUtil
import com.mi.global.pocobbs.utils.talkBack.sendAccessibility
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.CommentListView
import com.tencent.mmkv.MMKV
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * dataList is the same list the base adapter shows, so the methods below change it directly and
 * then call the matching notify method. mTidType and mShareUrl start at -1 and "" and can be
 * replaced later through setShareDiscoverInfo.
 */
class CommentListAdapter(
    val ctx: Context,
    val dataList: MutableList<CommentListModel.Data.CommentItem> = mutableListOf(),
    val commentListView: CommentListView? = null,
    private val setStartEndPadding: Boolean = false,
    private var mTidType: Int = -1, private var mShareUrl: String = ""
) :
    BaseMultiItemQuickAdapter<CommentListModel.Data.CommentItem, BaseViewHolder>(dataList), LoadMoreModule {

    /**
     * Worked out once, on first use, as 14dp in pixels when setStartEndPadding is true, or 0 when
     * it is false; convert applies it to both sides of every comment row.
     */
    private val startEndPadding: Int by lazy {
        if (setStartEndPadding) ScreenUtil.dip2px(context, 14f) else 0
    }

    /**
     * Each item reports one of these three type values, and that value picks the layout inflated
     * for its row; TYPE_END gets no binding in convert.
     */
    init {
        addItemType(TYPE_DATA, R.layout.comment_list_item)
        addItemType(TYPE_END, R.layout.list_item_end)
        addItemType(TYPE_EMPTY, R.layout.empty_view)
    }

    /**
     * A comment with a null or empty comment_image list hides the grid. Otherwise each bind gives
     * the grid a new four-column layout manager and a new CommentListImageAdapter, so images from
     * the row's earlier item don't stay in place.
     */
    private fun bindImageGridView(holder: BaseViewHolder, item: CommentListModel.Data.CommentItem) {
        val imageUrls = item.comment_image
        val gridView = holder.getView<RecyclerView>(R.id.commentImgGrid)
        if (imageUrls == null || imageUrls.isEmpty()) {
            gridView.visibility = View.GONE
        } else {
            gridView.layoutManager =
                GridLayoutManager(gridView.context, 4)
            gridView.adapter = CommentListImageAdapter()
            gridView.visibility = View.VISIBLE

            if (gridView.adapter is CommentListImageAdapter) {
                val adapter = gridView.adapter as CommentListImageAdapter
                adapter.setData(imageUrls)
            }
        }

    }

    private fun getReplyText(reply: CommentListModel.Data.CommentItem.Reply?): Spanned {
        val replyUserName = reply?.reply_user_name  //回复者的名字
        val replyText = reply?.reply_text   //回复者的名字下的内容
        val sourceUserName = reply?.source_user_name  //被回复者的名字
        val replyContent = if (sourceUserName.isNullOrEmpty()) {
            //如果被回复者为空，则回复者名字后直接跟内容
            "<font color='#000000'>$replyUserName: </font>$replyText"
        } else {
            //回复者名字+:+@被回复者名字+空格+内容
            "<font color='#000000'>$replyUserName: </font><font color='#9D9B99'>@$sourceUserName</font> $replyText"
        }
        return HtmlUtil.fromHtml(replyContent)
    }

    private fun showCommentContent(holder: BaseViewHolder, item: CommentListModel.Data.CommentItem) {
        val commentText = item.comment_text
        val textView = holder.getView<TextView>(R.id.commentContentTextView)
        val replyListView = holder.getView<View>(R.id.commentReplyListView)
        if (commentText.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            val sourceUserName = item.source_user_name
            val text = if (sourceUserName.isNullOrEmpty()) {
                HtmlUtil.fromHtml(commentText)
            } else {
                HtmlUtil.fromHtml("<font color='#9D9B99'>@$sourceUserName</font> $commentText")
            }
            textView.text = text
        }

        // A reply_cnt of zero or below hides the whole reply block, so showCommentReplies runs
        // only for comments that have replies.
        if (item.reply_cnt <= 0) {
            replyListView.visibility = View.GONE
        } else {
            replyListView.visibility = View.VISIBLE
            showCommentReplies(holder, item)
        }
    }

    /**
     * Shows at most two reply lines and picks the case from reply_cnt rather than from the size of
     * the reply list. For example, reply_cnt 5 shows two lines plus a "view more" line built from
     * 5, while reply_cnt 1 shows one line only.
     */
    private fun showCommentReplies(holder: BaseViewHolder, item: CommentListModel.Data.CommentItem) {
        // If the reply list is shorter than reply_cnt, the line for a missing reply is hidden.
        try {
            val count = item.reply_cnt
            val reply1TextView = holder.getView<TextView>(R.id.commentReplyText1)
            val reply2TextView = holder.getView<TextView>(R.id.commentReplyText2)
            val replyShowMoreTV = holder.getView<TextView>(R.id.commentReplyShowMore)
            val reply1 = item.reply?.getOrNull(0)
            val reply2 = item.reply?.getOrNull(1)

            when (count) {
                1 -> {
                    reply1TextView.visibility = View.VISIBLE
                    reply2TextView.visibility = View.GONE
                    replyShowMoreTV.visibility = View.GONE
                    reply1TextView.text = getReplyText(reply1)
                }
                2 -> {
                    reply1TextView.visibility = View.VISIBLE
                    reply2TextView.visibility = View.VISIBLE
                    replyShowMoreTV.visibility = View.GONE
                    reply1TextView.text = getReplyText(reply1)
                    reply2TextView.text = getReplyText(reply2)
                }
                else -> {
                    reply1TextView.visibility = View.VISIBLE
                    reply2TextView.visibility = View.VISIBLE
                    replyShowMoreTV.visibility = View.VISIBLE
                    reply1TextView.text = getReplyText(reply1)
                    reply2TextView.text = getReplyText(reply2)
                    replyShowMoreTV.text = context.resources.getString(
                        R.string.str_view_more_replies, count
                    )
                }
            }
            if (reply1 == null) reply1TextView.visibility = View.GONE
            if (reply2 == null) reply2TextView.visibility = View.GONE
            // A tap anywhere on the reply block hands the whole comment to onReplyClickListener,
            // if one was set.
            holder.getView<View>(R.id.commentReplyListView)
                .setOnClickListener {
                    val bundle = Bundle()
                    bundle.putParcelable("commentData", item)
                    shortContentDetailModel?.let { model ->
                        bundle.putString("shortContentDetailModel", PocoApplication.gson.toJson(model))
                    }
                    bundle.putInt("tidType", mTidType)
                    bundle.putString("shareUrl", mShareUrl)
                    onReplyClickListener?.invoke(item)
                }

        } catch (e: Exception) {
        }

    }

    /**
     * Draws the like count, its color (primary when liked, sub-text when not) and the thumb icon.
     * Only the payload convert passes sendAccessibility as true, so TalkBack announces a change
     * after a like tap but not on a plain bind.
     */
    private fun showLikeState(
        holder: BaseViewHolder,
        item: CommentListModel.Data.CommentItem,
        sendAccessibility: Boolean? = false,
    ) {
        val tv = holder.getView<TextView>(R.id.commentListItemThumbCount)

        tv.text = item.support_cnt.toString()
        val support_status = item.support_status
        if (support_status) {
            tv.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))
        } else {
            tv.setTextColor(ResourcesCompat.getColor(context.resources, R.color.subTextColor, null))
        }
        VectorUtil.thumbIcon(tv, support_status, item.support_cnt)
        if (sendAccessibility == true) {
            tv.sendAccessibility(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        }
    }

    /**
     * The avatar, name and time share one click listener that opens UserCenterActivity. The bundle
     * leaves out the "data" key when the commenter's id equals the "key_user_id" value stored in
     * MMKV.
     */
    private fun showUserInfo(holder: BaseViewHolder, item: CommentListModel.Data.CommentItem) {

        // 打开评论者的个人主页
        val avatarClick = View.OnClickListener {
            val currentUserId = MMKV.defaultMMKV().decodeString("key_user_id")
            val bundle = Bundle()
            if (currentUserId != item.comment_user_id) {
                bundle.putString("data", item.comment_user_id)
            }
            bundle.putString("source", "thread-comment")

            UserCenterActivity.open(context, bundle)
        }
        //头像
        val avatarView = holder.getView<ImageView>(R.id.commentListItemAvatar)
        if (TextUtils.isEmpty(item.comment_user_icon)) {
            avatarView.setImageResource(R.mipmap.icon_default_head)
        } else {
            avatarView.load(item.comment_user_icon)
        }
        avatarView.setOnClickListener(avatarClick)
        avatarView.setTalkBackBtnType()
        avatarView.contentDescription = context.getString(R.string.str_des_feed_avatar, item.comment_user_name)
        //用户名
        val nameTv = holder.getView<TextView>(R.id.commentListItemName)
        nameTv.text = item.comment_user_name
        nameTv.setOnClickListener(avatarClick)
        nameTv.setTalkBackBtnType()
        nameTv.contentDescription = context.getString(R.string.str_des_feed_name, item.comment_user_name)
        //发表时间
        val timeTv = holder.getView<TextView>(R.id.commentListItemTime)
        timeTv.text = item.comment_time
        timeTv.setOnClickListener(avatarClick)
        timeTv.setTalkBackBtnType()
        //点赞数
        val thumbTv = holder.getView<TextView>(R.id.commentListItemThumbCount)
        showLikeState(holder, item)
        // Like and "more" menu actions are wired only when the context is one of the two detail
        // activities; under any other context the row is display-only.
        if (ctx is PostDetailActivity) {
            // 点赞
            val thumbCountClick = View.OnClickListener {
                val postDetailActivity = ctx as PostDetailActivity
                postDetailActivity.recordLikeComment(item.support_cnt, item.comment_user_name)
                val comment_id = item.comment_id
                val aid = item.aid
                // The action sent is 0 when the comment is already liked (an unlike) and 1 when it
                // is not.
                val action = if (item.support_status) 0 else 1

                val json = JSONObject()
                json.put("aid", aid)
                json.put("comment_id", comment_id)
                json.put("operation_action", action)

                val requestBody: RequestBody =
                    json.toString().toRequestBody(MediaTypeUtil.jsonMediaType())

                // When thumbComment calls back, the status flips and the count moves by one to
                // match. A liked comment with 10 likes becomes unliked with 9.
                postDetailActivity.thumbComment(requestBody) {
                    item.support_status = !item.support_status
                    item.support_cnt += if (item.support_status) {
                        1
                    } else {
                        -1
                    }
                    // The position is read when the callback runs, so it points at the row's
                    // current place. The LIKE payload sends the refresh to the payload convert
                    // instead of a full rebind.
                    notifyItemChanged(
                        holder.bindingAdapterPosition,
                        PayloadItem(
                            item.comment_id,
                            PayloadType.LIKE,
                            item.support_status
                        )
                    )
                }
            }
            thumbTv.setOnClickListener(thumbCountClick)
            thumbTv.setTalkBackBtnType()

            //更多弹窗详情
            val removeCommentClick = holder.getView<View>(R.id.commentListItemMore)
            removeCommentClick.setTalkBackBtnType()
            // The menu gets two callbacks. The first removes the row at the holder's current
            // layout position, and the second shows the report-success toast.
            val removeClick = View.OnClickListener { view ->
                (ctx as PostDetailActivity).showCommentMenuPop(view, item, {
                    //从列表中移除内容
                    dataList.removeAt(holder.layoutPosition)
                    notifyItemRemoved(holder.layoutPosition)
                    // The count passed on covers the comment plus its replies, so a comment with 3
                    // replies reports 4.
                    val commentCount = item.reply_cnt + 1
                    commentListView?.refreshCommentCount(commentCount)
                }, {
                    (ctx as PostDetailActivity).toast(context.getString(R.string.str_report_success))
                })
            }
            removeCommentClick.setOnClickListener(removeClick)
        }
        // Same like flow as the post branch, except that it does not call recordLikeComment.
        if (ctx is VideoCommentDetailActivity) {
            // 点赞
            thumbTv.setOnClickListener {
                val comment_id = item.comment_id
                val aid = item.aid
                val action = if (item.support_status) 0 else 1

                val json = JSONObject()
                json.put("aid", aid)
                json.put("comment_id", comment_id)
                json.put("operation_action", action)

                val requestBody: RequestBody =
                    json.toString().toRequestBody(MediaTypeUtil.jsonMediaType())
                val videoCommentDetailActivity = (ctx as VideoCommentDetailActivity)

                videoCommentDetailActivity.thumbComment(requestBody) {
                    item.support_status = !item.support_status
                    item.support_cnt += if (item.support_status) {
                        1
                    } else {
                        -1
                    }
                    notifyItemChanged(
                        holder.bindingAdapterPosition,
                        PayloadItem(
                            item.comment_id,
                            PayloadType.LIKE,
                            item.support_status
                        )
                    )
                }
            }
            thumbTv.setTalkBackBtnType()
            //更多弹窗详情
            holder.getView<View>(R.id.commentListItemMore).also { view ->
                view.setTalkBackBtnType()
                // Removal and the report toast here work the same way as in the post branch, but
                // through VideoCommentDetailActivity.
                view.setOnClickListener { v ->
                    (ctx as VideoCommentDetailActivity).showCommentMenuPop(v, item, {
                        //从列表中移除内容
                        dataList.removeAt(holder.layoutPosition)
                        notifyItemRemoved(holder.layoutPosition)
                        val commentCount = item.reply_cnt + 1
                        commentListView?.refreshCommentCount(commentCount)
                    }, {
                        (ctx as VideoCommentDetailActivity).toast(context.getString(R.string.str_report_success))
                    })
                }
            }
        }
    }


    fun appendData(list: MutableList<CommentListModel.Data.CommentItem>?) {
        list?.let {
            if (it.isNotEmpty()) {
                // The size is read before adding, so the new range starts right after the
                // existing rows (itemCount would count the load-more footer too). A null or empty
                // list changes nothing.
                val startPosition = dataList.size
                dataList.addAll(it)
                notifyItemRangeInserted(startPosition, it.size)
            }
        }
    }

    /**
     * A null or empty list shows the empty placeholder instead of clearing the rows. Any other
     * list replaces all rows and refreshes the whole list.
     */
    fun setData(list: MutableList<CommentListModel.Data.CommentItem>?) {
        if (list.isNullOrEmpty()) {
            showEmptyView()
        } else {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

    }

    /**
     * Overwrites the type and share url given to the constructor; they are put into the bundle
     * built when the reply block is tapped.
     */
    fun setShareDiscoverInfo(mTidType: Int, url: String) {
        this.mTidType = mTidType
        mShareUrl = url
    }

    /**
     * Replaces every row with one placeholder item. Its last argument, TYPE_EMPTY, picks the
     * empty_view layout, and the other fields are zero, empty, false or null.
     */
    fun showEmptyView() {
        dataList.clear()
        dataList.add(
            CommentListModel.Data.CommentItem(
                0, "", null, "", "", "", "", "", "", false, false, null, null, 0,
                "", "", "", "", 0, false, false, TYPE_EMPTY
            )
        )
        notifyDataSetChanged()
    }

    /**
     * Stays null until setOnReplyClickListener is called; the reply block tap only invokes it when
     * it is set.
     */
    private var onReplyClickListener: ((CommentListModel.Data.CommentItem) -> Unit)? = null

    /**
     * Full bind, chosen by the row's view type. Comment rows get every helper, empty rows get the
     * no-comments image and text, and end rows are left as inflated.
     */
    override fun convert(helper: BaseViewHolder, item: CommentListModel.Data.CommentItem) {

        when (helper.itemViewType) {
            TYPE_DATA -> {
                showUserInfo(helper, item)
                showCommentContent(helper, item)
                bindImageGridView(helper, item)
                // 点击评论弹出回复框
                val commentListItemClick = View.OnClickListener {
                    // The position is read at click time, so the id and name come from whatever
                    // item is in dataList at that row now, not from the item bound first.
                    try {
                        val position = helper.layoutPosition
                        val commentId = dataList[position].comment_id
                        val commentUserName = dataList[position].comment_user_name
                        if (ctx is PostDetailActivity) {
                            ctx.showReplyPostDialog(commentId, commentUserName)
                        } else if (ctx is VideoCommentDetailActivity) {
                            ctx.showReplyPostDialog(commentId, commentUserName)
                        }
                    } catch (e: Exception) {
                    }
                }
                helper.itemView.setOnClickListener(commentListItemClick)
                // Padding is set on every bind, so a recycled row always gets this adapter's start
                // and end padding.
                helper.itemView.setPadding(startEndPadding, 0, startEndPadding, 0)
            }
            TYPE_EMPTY -> {
                // Set to visible again on each bind, so the placeholder is not left hidden by an
                // earlier use of this view.
                helper.itemView.visibility = View.VISIBLE
                val imgView = helper.getView<ImageView>(R.id.emptyImage)
                val hint = helper.getView<TextView>(R.id.emptyHint)
                imgView.setImageResource(R.drawable.bg_no_comments)
                hint.text =
                    context.resources.getString(R.string.str_no_comments)
            }
            else -> {

            }
        }
    }

    fun setOnReplyClickListener(l: (CommentListModel.Data.CommentItem) -> Unit) {
        onReplyClickListener = l
    }

    /**
     * Null unless setShortContentDetailModel is called. When set, it is turned into JSON with Gson
     * and put into the bundle built on a reply block tap.
     */
    private var shortContentDetailModel: PostDetailModel? = null

    fun setShortContentDetailModel(model: PostDetailModel) {
        this.shortContentDetailModel = model
    }


    /*
     *recycleView局部刷新
     *convert是全量刷新 所有子控件重新绘制
     */
    override fun convert(helper: BaseViewHolder, item: CommentListModel.Data.CommentItem, payloads: List<Any>) {
        // After the base call, an empty payload list ends this method here, so nothing below runs
        // on a plain bind.
        super.convert(helper, item, payloads)
        if (payloads.isEmpty()) return

        // Only the first payload is checked. It is acted on only when it is a LIKE PayloadItem
        // whose id matches this row's comment_id, which skips a stale payload for a row now
        // showing a different comment.
        val data = payloads[0]
        if (data is PayloadItem) {
            if (data.type == PayloadType.LIKE && item.comment_id == data.id) {
                showLikeState(helper, item, true)
            }
        }
    }

    /**
     * The values each item's type is compared against, both in init when choosing a layout and in
     * convert when choosing how to bind.
     */
    companion object {
        const val TYPE_DATA = 0

        const val TYPE_END = 1

        const val TYPE_EMPTY = 2
    }
}
