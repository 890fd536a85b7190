/*
 * Builds a post's detail screen as a multi-type RecyclerView list whose rows are fixed slots
 * rather than data records. setShortContentInfo stores the post and fills the list with one of two
 * slot sequences, chosen by the post's announce_type. Each slot's view is built when its holder is
 * created, and a slot with nothing to show gets a zero-sized blank view. convert then fills every
 * slot from the adapter's shared fields rather than from the list item. Forum and comment data
 * arrive later through setForumInfo and setCommentListInfo, which refresh only their own slot,
 * whose position depends on the sequence setShortContentInfo chose.
 */
package com.mi.global.pocobbs.adapter

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.CircleInfoModel
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.model.CommentListModel
import com.mi.global.pocobbs.model.ExtraA
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.ui.circle.CircleDetailActivity
import com.mi.global.pocobbs.ui.imageselector.ImagePreviewActivity
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.ui.posts.VideoDetailActivity
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.TopicClickableSpan
import com.mi.global.pocobbs.utils.Utils
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.CommentListView
import com.mi.global.pocobbs.view.GifImageView
import com.mi.global.pocobbs.view.ShortContentDetailRichView
import com.mi.util.AesEncryptionUtil
import com.tencent.mmkv.MMKV
import login.LoginManager
import com.mi.global.pocobbs.utils.formatUrls

/**
 * mTidType and mShareUrl are only handed to the comment slot's CommentListView; dataList is the
 * same list the base adapter renders, so it is cleared and refilled in place by
 * setShortContentInfo.
 */
class PostDetailListAdapter(
    private val activity: PostDetailActivity,
    private var mTidType: Int = -1,
    private var mShareUrl: String = "",
    private val dataList: MutableList<PostDetailListItemModel> = arrayListOf()
) :
    BaseMultiItemQuickAdapter<PostDetailListItemModel, BaseViewHolder>(dataList),
    LoadMoreModule {
    /**
     * The post being shown, set by setShortContentInfo; every bind and generate method reads it,
     * and most of them skip or hide their slot while it is null.
     */
    private var shortContentDetailModel: PostDetailModel? = null
    private var forumInfoModel: CircleInfoModel? = null
    /**
     * A BoardItem copy of the forum data made in setForumInfo; the forum title, member count,
     * follow state, follow toggle and forum-detail navigation all read this copy rather than
     * forumInfoModel.
     */
    private var boardData: CircleListModel.Data.Board.BoardItem? = null
    private var commentListModel: CommentListModel? = null
    /**
     * Selects the slot sequence; true when announce_type is 6 or 7, and it also decides which
     * positions the forum and comment refreshes target.
     */
    private var isPCRichContent = false
    private val gson = PocoApplication.gson
    /**
     * Margin in pixels, computed on first use, applied above the rich content, forum, image and
     * comment slots.
     */
    private val topMargin14 by lazy { ScreenUtil.dip2px(activity, 14f) }
    private val screenWidth by lazy { ScreenUtil.getScreenSize(activity).widthPixels }
    /**
     * Video cover width in pixels: the screen width minus the pixel value of 28dp.
     */
    private val videoCoverWidth by lazy { screenWidth - ScreenUtil.dip2px(activity, 28f) }
    private val followTextColor = ResourcesCompat.getColor(activity.resources, R.color.white, null)
    private val followingTextColor =
        ResourcesCompat.getColor(activity.resources, R.color.editTextHintColor, null)
    /**
     * The list index of each entry is the slot's adapter position: header 0, text 1, images 2,
     * link 3, video 4, forum 5, comments 6.
     */
    private val dataWithoutRichContent = listOf(
        TYPE_USER_INFO_HEADER,
        TYPE_TXT_CONTENT,
        TYPE_IMAGE_GRID,
        TYPE_LINK,
        TYPE_VIDEO,
        TYPE_FORUM_VIEW,
        TYPE_COMMENTS_VIEW
    )
    /**
     * Rich-content sequence positions: header 0, rich content 1, forum 2, comments 3.
     */
    private val dataRichContent = listOf(
        TYPE_USER_INFO_HEADER,
        TYPE_RICH_CONTENT,
        TYPE_FORUM_VIEW,
        TYPE_COMMENTS_VIEW
    )
    /**
     * Equals the index of TYPE_COMMENTS_VIEW in whichever sequence is active, matching the
     * position setCommentListInfo refreshes.
     */
    val commentPosition: Int
        get() {
            return if (isPCRichContent) 3 else 6
        }
    val shortContentInfo: PostDetailModel?
        get() {
            return shortContentDetailModel
        }

    /**
     * Only the header and text types map to layout resources here; every other type is built in
     * onCreateDefViewHolder.
     */
    init {
        addItemType(TYPE_USER_INFO_HEADER, R.layout.short_content_detail_user_info_header)
        addItemType(TYPE_TXT_CONTENT, R.layout.short_content_detail_txt_content)
    }

    /**
     * Views are built from the post as it stands at holder creation, so the image, link, video and
     * forum slots become blank views when their content is missing; the two registered types fall
     * through to the base class, which inflates their layouts.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_IMAGE_GRID -> BaseViewHolder(generateImageGrid())
            TYPE_COMMENTS_VIEW -> BaseViewHolder(CommentListView(activity))
            TYPE_FORUM_VIEW -> BaseViewHolder(generateForumView(parent))
            TYPE_LINK -> BaseViewHolder(generateLinkView(parent))
            TYPE_VIDEO -> BaseViewHolder(generateVideoView(parent))
            TYPE_RICH_CONTENT -> BaseViewHolder(ShortContentDetailRichView(activity))
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * The item carries only its type, so each branch reads the post, forum and comment data from
     * the adapter's fields.
     */
    override fun convert(holder: BaseViewHolder, item: PostDetailListItemModel) {
        when (holder.itemViewType) {
            TYPE_USER_INFO_HEADER -> bindUserInfoHeader(holder)
            TYPE_TXT_CONTENT -> bindTextContent(holder)
            TYPE_IMAGE_GRID -> bindPics(holder)
            TYPE_LINK -> bindLink(holder)
            TYPE_VIDEO -> bindVideo(holder)
            TYPE_FORUM_VIEW -> bindForumInfo(holder)
            TYPE_COMMENTS_VIEW -> bindComments(holder)
            TYPE_RICH_CONTENT -> bindRichContent(holder)
        }
    }

    /**
     * The type check guards against a holder whose itemView is not the rich view.
     */
    private fun bindRichContent(holder: BaseViewHolder) {
        val view = holder.itemView
        if (view is ShortContentDetailRichView) {
            view.setData(shortContentDetailModel)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, replacing any previous
            // params so the top margin applies.
            val layoutParams = RecyclerView.LayoutParams(-1, -2)
            layoutParams.topMargin = topMargin14
            holder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * Hides the slot when the post has no board; otherwise it fills the slot from forumInfoModel
     * and boardData, which stay null until setForumInfo runs, leaving the inflated layout unfilled
     * until then.
     */
    private fun bindForumInfo(holder: BaseViewHolder) {
        val shortContentInfo = shortContentDetailModel
        val board = shortContentInfo?.data?.board

        if (board.isNullOrEmpty()) {
            holder.itemView.visibility = View.GONE
        } else {
            holder.itemView.visibility = View.VISIBLE
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.topMargin = topMargin14

            val forumImg = holder.getView<ImageView>(R.id.forumImg)
            val forumTitle = holder.getView<TextView>(R.id.forumTitle)
            val forumMembers = holder.getView<TextView>(R.id.forumMembers)
            val forumSubscribe = holder.getView<TextView>(R.id.joinBtn)
            // Both click listeners are attached only once forum data exists, so taps do nothing
            // before setForumInfo.
            forumInfoModel?.data?.let { data ->
                val itemView = holder.itemView
                // An empty banner loads the bundled default cover instead of a URL.
                if (TextUtils.isEmpty(data.banner)) {
                    val imageLoader = Coil.imageLoader(forumImg.context)
                    val requestBuilder = ImageRequest.Builder(forumImg.context)
                    requestBuilder.data(R.mipmap.circle_cover_default)
                    requestBuilder.target(forumImg)
                    imageLoader.enqueue(requestBuilder.build())
                } else {
                    val imageLoader = Coil.imageLoader(forumImg.context)
                    val requestBuilder = ImageRequest.Builder(forumImg.context)
                    requestBuilder.data(data.banner)
                    requestBuilder.target(forumImg)
                    imageLoader.enqueue(requestBuilder.build())
                }
                boardData?.let {
                    forumTitle.text = it.board_name
                    forumMembers.text = itemView.context.resources.getString(
                        R.string.forum_member_count,
                        Utils.getFormatCnt(it.collect_cnt)
                    )
                    // collect marks that the user already follows the forum: the button shows the
                    // following text in the sub-text colour, and otherwise the follow text in
                    // white on the join background.
                    if (it.collect) {
                        forumSubscribe.setBackgroundDrawable(null) // 移除背景
                        forumSubscribe.text = activity.getString(R.string.str_following)
                        forumSubscribe.setTextColor(
                            ResourcesCompat.getColor(
                                activity.getResources(),
                                R.color.subTextColor, null
                            )
                        )
                    } else {
                        forumSubscribe.setBackgroundResource(R.drawable.join_button_bg)
                        forumSubscribe.text = activity.getString(R.string.str_follow)
                        forumSubscribe.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null))
                    }
                    forumSubscribe.visibility = View.VISIBLE
                }
                itemView.setOnClickListener {
                    toForumDetail(data)
                }

                forumSubscribe.setTalkBackBtnType()
                forumSubscribe.setOnClickListener {
                    toggleFollowCircle(data)
                }
            }
        }
    }

    /**
     * Puts clickable topic tags in front of the post text; when both the text and the topics are
     * empty, the view is hidden and collapsed to zero height.
     */
    private fun bindTextContent(holder: BaseViewHolder) {
        val data = shortContentDetailModel?.data ?: return

        val txtContent = holder.getView<TextView>(R.id.shortContentDetailTxtContent)

        val topics = data.topics
        if (TextUtils.isEmpty(data.text_content) && topics.isNullOrEmpty()) {
            txtContent.visibility = View.GONE
            txtContent.layoutParams.height = 0
        } else {
            val contentBuilder = SpannableStringBuilder()
            // Each topic becomes "#name " wrapped in a TopicClickableSpan covering the whole
            // string, so tags appear in topic-list order before the body.
            topics?.forEach {
                val topicStr = "#${it.topic_name} "
                val spannable = SpannableString(topicStr)
                spannable.setSpan(
                    TopicClickableSpan(activity, generateTopicRecord(it), true),
                    0, topicStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                contentBuilder.append(spannable)
            }
            contentBuilder.append(data.text_content.formatUrls())
            // Height and visibility are restored explicitly because a recycled holder may have
            // been collapsed by the empty branch.
            txtContent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            txtContent.visibility = View.VISIBLE
            txtContent.text = contentBuilder
            // ClickableSpans only receive taps with LinkMovementMethod set, so it is installed
            // only when topic spans were added.
            if (!topics.isNullOrEmpty()) {
                txtContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Only topic_id and topic_name come from the topic; every other constructor argument is a
     * fixed literal.
     */
    private fun generateTopicRecord(topic: HomeFeedListModel.Data.Record.Topic): TopicSearchResultModel.Data.Record {
        return TopicSearchResultModel.Data.Record(
            0,
            "",
            0,
            0,
            "",
            0,
            0,
            0,
            0,
            topic.topic_id,
            topic.topic_name,
            "",
            0,
            0,
            false
        )
    }

    /**
     * Fills the author row; the name, avatar and time all share one listener, and the follow
     * button reflects data.author.follow_status.
     */
    private fun bindUserInfoHeader(holder: BaseViewHolder) {
        val data = shortContentDetailModel?.data ?: return

        // Opens the author's user center; the own user id is not passed on
        val clickListener = View.OnClickListener {
            val userId = MMKV.defaultMMKV().decodeString("key_user_id")
            val bundle = Bundle()
            // The stored user id is compared with the author's, and the bundle carries the author
            // id only when they differ.
            if (userId != data.user_id) {
                bundle.putString("data", data.user_id)
            }
            bundle.putString("source", "thread-main")
            UserCenterActivity.open(activity, bundle)
        }

        val userName = holder.getView<TextView>(R.id.shortContentDetailUsername)
        val userAvatar = holder.getView<ImageView>(R.id.shortContentDetailAvatar)
        val contentDate = holder.getView<TextView>(R.id.shortContentDetailTime)
        val followBtn = holder.getView<TextView>(R.id.shortContentDetailFollowBtn)

        val itemView = holder.itemView
        userName.apply {
            text = data.author.author_name
            setOnClickListener(clickListener)
            setTalkBackBtnType()
            contentDescription =
                itemView.context.getString(R.string.str_des_feed_name, data.author.author_name)
        }
        userAvatar.apply {
            val imageLoader = Coil.imageLoader(context)
            val requestBuilder = ImageRequest.Builder(context)
            requestBuilder.data(data.author.head_url)
            requestBuilder.target(this)
            requestBuilder.placeholder(R.mipmap.icon_default_head).error(R.mipmap.icon_default_head)
            imageLoader.enqueue(requestBuilder.build())
            setOnClickListener(clickListener)
            setTalkBackBtnType()
            contentDescription =
                itemView.context.getString(R.string.str_des_feed_avatar, data.author.author_name)
        }
        contentDate.apply {
            text = data.create_time_format
            setTalkBackBtnType()
            setOnClickListener(clickListener)
        }
        // Following shows the following text in the hint colour with no background; otherwise the
        // follow text in white on the follow shape.
        if (data.author.follow_status) {
            followBtn.setTextColor(followingTextColor)
            followBtn.setBackgroundDrawable(null) // 移除背景
            followBtn.text = itemView.context.resources.getString(R.string.str_following)
        } else {
            followBtn.setTextColor(followTextColor)
            followBtn.setBackgroundResource(R.drawable.follow_btn_shape)
            followBtn.text = itemView.context.resources.getString(R.string.str_follow)
        }

        val authorId = data.author.author_id
        val followStatus = data.author.follow_status
        // With an empty author id the method stops here, so the button keeps its text but gets no
        // visibility change and no click listener.
        if (TextUtils.isEmpty(authorId)) {
            return
        }

        followBtn.apply {
            visibility =
                if (shouldShowFollowButton(authorId)) View.VISIBLE else View.GONE

            setTalkBackBtnType()
            setOnClickListener {
                // followStatus is captured at bind time: for a not-followed author this sends 1,
                // and on success flips follow_status to true and rebinds the row, so the next tap
                // captures true and sends 0.
                activity.followUser(authorId, if (!followStatus) 1 else 0) {
                    data.author.follow_status = !followStatus
                    notifyItemChanged(holder.layoutPosition)
                }
            }
        }
    }

    /**
     * 不展示自己的Follow按钮
     */
    private fun shouldShowFollowButton(authorId: String): Boolean {
        // Logged out, or with an empty stored user id, the button is shown; otherwise the stored
        // id is decrypted and the button is hidden only when it equals the author id.
        if (!LoginManager.isLogin()) {
            return true
        }
        val userId = LoginManager.userId
        return if (TextUtils.isEmpty(userId)) {
            true
        } else !TextUtils.equals(AesEncryptionUtil.decrypt(userId), authorId)
    }

    /**
     * Shows only the first entry of video_info; without one the slot is hidden, which also keeps
     * getView from running on a blank holder.
     */
    private fun bindVideo(holder: BaseViewHolder) {
        val videoInfo = shortContentDetailModel?.data?.video_info?.getOrNull(0)
        if (videoInfo != null) {
            holder.itemView.visibility = View.VISIBLE

            val videoImg = holder.getView<ImageView>(R.id.videoImg)
            videoImg.layoutParams.width = videoCoverWidth
            // The cover keeps a fixed ratio: with a 1080px screen and 28dp equal to 84px, the
            // width is 996 and the height (996 * 0.592).toInt() = 589.
            videoImg.layoutParams.height = (videoCoverWidth * 0.592f).toInt()
            val imageLoader = Coil.imageLoader(videoImg.context)
            val requestBuilder = ImageRequest.Builder(videoImg.context)
            requestBuilder.data(videoInfo.cover)
            requestBuilder.target(videoImg)
            imageLoader.enqueue(requestBuilder.build())

            val videoTitle = holder.getView<TextView>(R.id.videoTitle)
            // The title comes back asynchronously from the activity; a non-empty result is shown
            // and also stored in videoInfo.title, and an empty one hides the title.
            activity.getHtmlDocTitle(videoInfo.url) {
                if (!TextUtils.isEmpty(it)) {
                    videoTitle.text = it
                    videoInfo.title = it
                    videoTitle.visibility = View.VISIBLE
                } else {
                    videoTitle.visibility = View.GONE
                }
            }
            holder.itemView.setOnClickListener {
                if (shortContentDetailModel == null) {
                    return@setOnClickListener
                }
                val bundle = Bundle()
                // The whole post data is passed to the video screen as JSON under "data".
                bundle.putString("data", gson.toJson(shortContentDetailModel?.data))
                VideoDetailActivity.openWithCallback(
                    context,
                    bundle
                ) { followResult, likeResult, likeNum ->
                    if (followResult != null) {
                        // A follow change from the video screen updates the author and refreshes
                        // position 0, the header slot in both sequences.
                        shortContentInfo?.data?.author?.follow_status = followResult
                        notifyItemChanged(0)
                    }
                    // A like change updates the post's like flag and count, and the bottom reply
                    // view is then redrawn from the updated model.
                    if (likeResult != null || likeNum != null) {
                        if (likeResult != null) {
                            shortContentInfo?.data?.like = likeResult
                        }
                        if (likeNum != null) {
                            shortContentInfo?.data?.like_cnt = likeNum
                        }
                        shortContentDetailModel?.let {
                            activity.showBottomReplyView(it)
                        }
                    }
                }
            }

            // Built from whatever title the TextView holds when this line runs.
            holder.itemView.contentDescription = context.getString(
                R.string.str_des_video_item_desc,
                videoTitle.text.toString()
            )
            val layoutParams = videoImg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = ScreenUtil.dip2px(context, 6f)
        } else {
            holder.itemView.visibility = View.GONE
        }
    }

    /**
     * Inflates the video layout only when the post has at least one video; otherwise it returns
     * the zero-sized blank view.
     */
    private fun generateVideoView(parent: ViewGroup): View {
        val tempVideo = shortContentDetailModel?.data?.video_info
        return if (tempVideo.isNullOrEmpty()) {
            generateBlankView()
        } else {
            val video = LayoutInflater.from(activity).inflate(
                R.layout.discover_video_view,
                parent,
                false
            )
            video
        }
    }

    /**
     * extra_a holds JSON parsed into ExtraA; an empty field, an empty url or a parse exception
     * hides the slot.
     */
    private fun bindLink(holder: BaseViewHolder) {
        val link = shortContentDetailModel?.data?.extra_a
        if (TextUtils.isEmpty(link)) {
            holder.itemView.visibility = View.GONE
        } else {
            try {
                val model = gson.fromJson(link, ExtraA::class.java)
                if (TextUtils.isEmpty(model.url)) {
                    holder.itemView.visibility = View.GONE
                    return
                }
                val linkCoverImg = holder.getView<ImageView>(R.id.linkCoverImg)
                val imageLoader = Coil.imageLoader(linkCoverImg.context)
                val requestBuilder = ImageRequest.Builder(linkCoverImg.context)
                requestBuilder.data(model.cover)
                requestBuilder.target(linkCoverImg)
                requestBuilder.placeholder(R.mipmap.ic_link_default).error(R.mipmap.ic_link_default)
                imageLoader.enqueue(requestBuilder.build())
                val linkTitle = holder.getView<TextView>(R.id.linkTitle)
                // Cleared first so a recycled holder does not show another link's title while the
                // page title loads.
                linkTitle.text = ""

                holder.itemView.visibility = View.VISIBLE
                val layoutParams =
                    holder.getView<View>(R.id.linkViewBg).layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = ScreenUtil.dip2px(activity, 6f)

                // When the link page's title and icon arrive, the title is set and the icon
                // replaces the cover in the same ImageView.
                activity.getLinkPageTitleAndIcon(model.url) {
                    linkTitle.text = it.title
                    val iconLoader = Coil.imageLoader(linkCoverImg.context)
                    val iconRequestBuilder = ImageRequest.Builder(linkCoverImg.context)
                    iconRequestBuilder.data(it.icon)
                    iconRequestBuilder.target(linkCoverImg)
                    iconRequestBuilder.placeholder(R.mipmap.ic_link_default).error(R.mipmap.ic_link_default)
                    iconLoader.enqueue(iconRequestBuilder.build())
                }
                holder.itemView.setOnClickListener {
                    LinkManager.openLink(activity, model.url)
                }
            } catch (e: Exception) {
                holder.itemView.visibility = View.GONE
            }
        }
    }

    /**
     * Repeats bindLink's checks so the link layout is inflated only for a parseable extra_a with a
     * non-empty url.
     */
    private fun generateLinkView(parent: ViewGroup): View {
        val link = shortContentDetailModel?.data?.extra_a
        return if (TextUtils.isEmpty(link)) {
            generateBlankView()
        } else {
            try {
                val model = gson.fromJson(link, ExtraA::class.java)
                if (TextUtils.isEmpty(model.url)) {
                    generateBlankView()
                } else {
                    val view =
                        LayoutInflater.from(activity).inflate(
                            R.layout.short_content_list_item_link,
                            parent,
                            false
                        )
                    view
                }
            } catch (e: Exception) {
                generateBlankView()
            }
        }
    }

    /**
     * With one image the slot is a GifImageView, and with several it is a grid RecyclerView; the
     * type checks skip binding when the holder holds a different view.
     */
    private fun bindPics(holder: BaseViewHolder) {
        val pics = shortContentDetailModel?.data?.img_info
        if (pics.isNullOrEmpty()) {
            holder.itemView.visibility = View.GONE
        } else {
            holder.itemView.visibility = View.VISIBLE
            if (pics.size == 1) {
                val pic = pics[0].url
                val itemView = holder.itemView
                if (itemView is GifImageView) {
                    itemView.showImage(pic)
                    // The preview gets a one-element list holding the single image's URL.
                    val picUrls = arrayListOf(
                        pic
                    )
                    itemView.setOnClickListener {
                        ImagePreviewActivity.preview(activity, picUrls)
                    }
                }
            } else {
                val itemView = holder.itemView
                if (itemView is RecyclerView) {
                    val adapter = itemView.adapter
                    if (adapter is ShortContentDetailImgGridAdapter) {
                        // Each img_info entry is copied into the feed Image model, keeping only
                        // image_id and url, because that is the type the grid adapter takes.
                        val picData = ArrayList<HomeFeedListModel.Data.Record.Image>()
                        pics.forEach {
                            picData.add(
                                HomeFeedListModel.Data.Record.Image(
                                    it.image_id,
                                    it.url
                                )
                            )
                        }
                        adapter.setData(picData)
                    }
                }
            }
        }
    }

    /**
     * The view kind follows the image count at creation time: none gives a blank view, one gives a
     * GifImageView, and two or more give a grid.
     */
    private fun generateImageGrid(): View {
        val pics = shortContentDetailModel?.data?.img_info
        return if (pics.isNullOrEmpty()) {
            generateBlankView()
        } else if (pics.size == 1) {
            val gifImageView = GifImageView(activity)
            val layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            gifImageView.contentDescription = context.getString(R.string.str_des_image)
            // LayoutParams sizes are in pixels, so the single image is 200 by 200 pixels on every
            // screen density.
            layoutParams.width = 200
            layoutParams.height = 200
            layoutParams.topMargin = topMargin14
            gifImageView.layoutParams = layoutParams
            gifImageView
        } else {
            val rv = RecyclerView(activity)
            val rvLayoutParam = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            rvLayoutParam.topMargin = topMargin14
            rv.layoutParams = rvLayoutParam
            // Three columns, so for example five images fill two rows: three, then two.
            rv.layoutManager = GridLayoutManager(rv.context, 3)
            rv.adapter = ShortContentDetailImgGridAdapter()
            rv
        }
    }

    /**
     * Inflates the forum layout only when the post has a board, matching the check in
     * bindForumInfo.
     */
    private fun generateForumView(parent: ViewGroup): View {
        val board = shortContentDetailModel?.data?.board
        return if (board.isNullOrEmpty()) {
            generateBlankView()
        } else {
            LayoutInflater.from(activity).inflate(
                R.layout.short_content_detail_forum,
                parent,
                false
            )
        }
    }

    /**
     * A view sized 0 by 0 fills slots with no content, so they take no space in the list.
     */
    private fun generateBlankView(): View {
        val blankView = View(context)
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.width = 0
        lp.height = 0
        blankView.layoutParams = lp
        return blankView
    }

    /**
     * Passes the share values, the current comment list and the post to CommentListView; each of
     * the last two is skipped while it is still null.
     */
    private fun bindComments(holder: BaseViewHolder) {
        val commentView = holder.itemView
        if (commentView is CommentListView) {
            commentView.setTopDividerTopMargin(topMargin14)
            commentView.setShareDiscoverInfo(mTidType, mShareUrl)
            commentListModel?.run {
                commentView.setCommentListInfo(this)
            }
            shortContentDetailModel?.run {
                commentView.setShortContentDetailModel(this)
            }
        }
    }

    /**
     * Sends 1 to follow when the forum is not yet followed and 0 otherwise, passing boardData
     * itself along; nothing happens while boardData is null.
     */
    private fun toggleFollowCircle(data: CircleInfoModel.Data) {
        boardData?.run {
            activity.toggleFollowCircle(board_id, if (!collect) 1 else 0, this)
        }
    }

    /**
     * Opens the forum screen with boardData as the Parcelable under "data"; nothing happens while
     * boardData is null.
     */
    private fun toForumDetail(data: CircleInfoModel.Data) {
        boardData?.run {
            val bundle = Bundle()
            bundle.putParcelable("data", this)
            CircleDetailActivity.open(activity, bundle)
        }
    }

    /**
     * Keeps the model and copies its fields into a BoardItem in constructor order; when
     * forumInfo.data is null, boardData keeps its earlier value but the slot is still refreshed.
     */
    fun setForumInfo(forumInfo: CircleInfoModel) {
        forumInfoModel = forumInfo
        forumInfo.data?.run {
            val board = CircleListModel.Data.Board.BoardItem(
                announce_cnt,
                banner,
                board_id,
                board_name,
                board_types,
                collect,
                collect_cnt,
                create_time,
                follow_cnt,
                order,
                status,
                tags,
                topic_ids,
                url,
                view_cnt,
                format_collect_cnt
            )
            boardData = board
        }
        // The forum item sits at position 2 in the rich-content layout, 5 otherwise
        notifyItemChanged(
            if (isPCRichContent) {
                2
            } else {
                5
            }
        )
    }

    /**
     * Must run before the forum and comment setters, since it picks the slot sequence that their
     * positions assume and rebuilds every row.
     */
    fun setShortContentInfo(data: PostDetailModel) {
        shortContentDetailModel = data
        val record = data.data
        isPCRichContent =
            (record?.announce_type == 6 || record?.announce_type == 7)

        // The list is rebuilt from scratch, so calling this again with another post replaces every
        // slot rather than adding more.
        dataList.clear()
        (if (isPCRichContent) dataRichContent else dataWithoutRichContent).forEach {
            dataList.add(PostDetailListItemModel(it))
        }
        notifyDataSetChanged()
    }

    /**
     * Refreshes only the comment slot: 3 in the rich-content sequence, 6 otherwise.
     */
    fun setCommentListInfo(commentListInfo: CommentListModel) {
        val position = if (isPCRichContent) 3 else 6
        commentListModel = commentListInfo
        notifyItemChanged(position)
    }

    /**
     * New comments are added to the stored list only when one was set earlier; an empty or null
     * page triggers no refresh at all.
     */
    fun appendCommentList(commentListInfo: CommentListModel) {
        val comments = commentListInfo.data?.list
        if (!comments.isNullOrEmpty()) {
            if (commentListModel != null) {
                commentListModel?.data?.list?.addAll(comments)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Redraws the forum slot after boardData has been changed elsewhere, for example after a
     * follow toggle.
     */
    fun notifyForumDataChanged() {
        notifyItemChanged(
            if (isPCRichContent) {
                2
            } else {
                5
            }
        )
    }

    /**
     * Type values double as the keys in the slot sequences and the branches of
     * onCreateDefViewHolder and convert.
     */
    companion object {
        private const val TYPE_USER_INFO_HEADER = 0
        private const val TYPE_TXT_CONTENT = 1
        private const val TYPE_IMAGE_GRID = 2
        private const val TYPE_LINK = 3
        private const val TYPE_VIDEO = 4
        private const val TYPE_FORUM_VIEW = 6
        private const val TYPE_COMMENTS_VIEW = 7
        private const val TYPE_RICH_CONTENT = 8
    }

}
