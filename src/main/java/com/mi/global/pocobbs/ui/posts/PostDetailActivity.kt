/*
 * Shows one post with its comment list and handles replying, liking, following the post's forum
 * and acting on single comments. The post id comes from the intent bundle, and the view models are
 * asked for the post detail, forum info and comment pages. Observers on their LiveData push each
 * result into the list adapter, the bottom reply bar and the dialogs. Comment actions first store
 * a callback and the target item in CommentViewModel, and the result observers run that stored
 * callback only when the server returns code 0 with data true. observe() runs before parseParams()
 * issues the first requests.
 */
package com.mi.global.pocobbs.ui.posts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.load
import com.facebook.CallbackManager
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.PostDetailListAdapter
import com.mi.global.pocobbs.databinding.ActivityPostDetailBinding
import com.mi.global.pocobbs.model.CircleListModel.Data.Board.BoardItem
import com.mi.global.pocobbs.model.CommentListModel.Data.CommentItem
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.model.ImagesUploadModel
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.utils.TrackManager
import com.mi.global.pocobbs.utils.VectorUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.utils.talkBack.sendAccessibility
import com.mi.global.pocobbs.view.CommentListMenuPop
import com.mi.global.pocobbs.view.ReplyDetailDialog
import com.mi.global.pocobbs.view.ReplyPostDialog
import com.mi.global.pocobbs.view.ShareDialog
import com.mi.global.pocobbs.viewmodel.CircleViewModel
import com.mi.global.pocobbs.viewmodel.CommentViewModel
import com.mi.global.pocobbs.viewmodel.CommonViewModel
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel
import com.mi.global.pocobbs.viewmodel.PostDetailViewModel
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Unit
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class PostDetailActivity : Hilt_PostDetailActivity(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Wraps the optional bundle under the "intent-bundle-data" extra, the same key parseParams
         * reads back on the other side.
         */
        @JvmStatic
        fun open(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, PostDetailActivity::class.java)
            bundle?.let {
                intent.putExtra("intent-bundle-data", it)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun openAnchorComment(context: Context, bundle: Bundle? = null) {
            val params = (bundle ?: Bundle()).apply { putBoolean("anchorComment", true) }
            open(context, params)
        }
    }

    /**
     * One-shot flag: the first comment page observed scrolls to the comment section, then the flag
     * is cleared so later pages and refreshes keep the user's position.
     */
    private var anchorComment = false

    private val imageViewModel by viewModels<ImageFolderViewModel>()
    private val circleViewModel: CircleViewModel by viewModels()
    private val postDetailViewModel by viewModels<PostDetailViewModel>()
    private val commentViewModel by viewModels<CommentViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    /**
     * The dialogs are built lazily with this activity, so each is created on first use and then
     * reused for the activity's lifetime.
     */
    private val shareDialog: ShareDialog by lazy {
        ShareDialog(this)
    }
    private val replyPostDialog: ReplyPostDialog by lazy {
        ReplyPostDialog(this)
    }

    private val replyDetailDialog: ReplyDetailDialog by lazy {
        ReplyDetailDialog(this)
    }

    /**
     * Lazy so the binding is inflated on first access in onCreate, after the activity has its
     * layoutInflater.
     */
    private val binding by lazy {ActivityPostDetailBinding.inflate(layoutInflater)}
    /**
     * The popup is built with the onDelComment, onReportComment and onOfflineComment lambdas
     * declared further down. Because it is lazy, those properties are already initialised by the
     * time the popup is first built.
     */
    private val commentPopupMenu: CommentListMenuPop by lazy {
        CommentListMenuPop(
            this,
            onDelComment,
            onReportComment,
            onOfflineComment
        )
    }

    private val postDetailListAdapter: PostDetailListAdapter by lazy {
        PostDetailListAdapter(this)
    }
    /**
     * -1 means no post id was passed; parseParams finishes the activity in that case.
     */
    private var aid = -1
    /**
     * Holds the reply parameters while the reply's images upload, so submitCommentData can add the
     * uploaded URLs and send the comment.
     */
    private var jsonParams: JSONObject? = null
    /**
     * When non-empty, every observed post detail that has data is reported to
     * TrackManager.viewPost with this source.
     */
    private var sourceLocation = ""
    /**
     * Set by showReplyDetailDialog; used to reload that comment's replies after a new comment and
     * to address replies made from the detail dialog.
     */
    var selectedCommentItem: CommentItem? = null

    private val pageStateManager: PageStateManager by lazy {
        PageStateManager(binding.loadingView.root,
            binding.postDetailSwipeRefreshLayout,
            postDetailListAdapter, binding.emptyView, null)
    }

    /**
     * The title bar's overflow icon opens the share dialog, and pull-to-refresh and load-more are
     * routed back into this activity.
     */
    private fun initViews() {
        binding.postDetailTitleBar.apply {
            setTitle("")
            titleBarRightIcon.contentDescription = getString(R.string.str_des_more)
            setRightIcon(R.mipmap.ic_more_vertical) {
                showShareDialog()
            }
        }

        binding.postDetailSwipeRefreshLayout.apply {
            // Spreads the colour resource array into the vararg parameter.
            setColorSchemeResources(*swipeRefreshColorRes)
            setOnRefreshListener(this@PostDetailActivity)
        }
        postDetailListAdapter.loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
    }

    private fun parseParams() {
        intent?.getBundleExtra("intent-bundle-data")?.apply {
            if (containsKey("anchorComment"))
                anchorComment = getBoolean("anchorComment", false)

            if (containsKey("source"))
                sourceLocation = getString("source", "")

            // getInt falls back to -1, so a bundle without "aid" ends the activity instead of
            // loading anything.
            aid = getInt("aid", -1)
            if (aid != -1) {
                getPostDetail()
                // A valid id loads the detail with the full-page loading view and also records a
                // view of the thread.
                commonViewModel.viewThread(aid)
            } else {
                finish()
            }
        }
    }

    private fun observe() {
        postDetailViewModel.state.observe(this) { state ->
            pageStateManager.switchState(state)
        }

        // A non-zero code switches the page to the server-error state. The view is still tracked
        // whenever data is present, whatever the code.
        postDetailViewModel.postDetail.observe(this) { data ->
            if (data.code == 0) {
                showPostDetailContent(data)
                showBottomReplyView(data)
            } else {
                pageStateManager.switchState(LoadDataState.serverError())
            }

            if (!TextUtils.isEmpty(sourceLocation) && data.data != null) {
                TrackManager.viewPost(data.data!!, sourceLocation)
            }
        }

        // Forum info arrives after the post detail, so it also stops a refresh spinner that may
        // still be running.
        circleViewModel.circleInfoModel.observe(this) { circleInfoModel ->
            if (binding.postDetailSwipeRefreshLayout.isRefreshing) {
                binding.postDetailSwipeRefreshLayout.isRefreshing = false
            }
            postDetailListAdapter.setForumInfo(circleInfoModel)
        }

        postDetailViewModel.commentListModel.observe(this) { data ->
            if (TextUtils.isEmpty(postDetailViewModel.commentAfterId)) {
                postDetailListAdapter.setCommentListInfo(data)
            } else {
                if (postDetailListAdapter.loadMoreModule.isLoading) {
                    postDetailListAdapter.loadMoreModule.loadMoreComplete()
                    postDetailListAdapter.appendCommentList(data)
                }
            }

            // The flag is updated first so that load-more is switched by the value for this page.
            postDetailViewModel.checkHasMoreComments(data)
            postDetailListAdapter.loadMoreModule.isEnableLoadMore = postDetailViewModel.hasMoreComments

            // Scroll once to the comment section when opened from a comment link
            if (anchorComment) {
                (binding.postDetailRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(postDetailListAdapter.commentPosition, 0)
                anchorComment = false
            }
        }

        // A null model is ignored. A failed upload or an empty image list hides the loading dialog
        // opened by the reply callback, and no comment is sent.
        imageViewModel.imageUploadModel.observe(this) {
            it?.let { model ->
                if (model.code == 0 && model.data?.image_list?.isNotEmpty() == true) {
                    submitCommentData(model.data?.image_list)
                } else {
                    hideLoadingDialog()
                }
            }
        }

        // On success, the comment list reloads from its first page only when the post content is
        // already in the adapter. An open reply dialog also reloads the replies of the selected
        // comment.
        postDetailViewModel.addCommentResult.observe(this) { resultModel ->
            hideLoadingDialog()
            if (resultModel.code == 0) {
                postDetailListAdapter.shortContentInfo?.let {
                    postDetailViewModel.commentAfterId = ""
                    postDetailViewModel.getCommentList(aid)
                }

                if (replyDetailDialog.isShowing) {
                    selectedCommentItem?.let {
                        postDetailViewModel.getReplyList(aid, it.comment_id)
                    }
                }
            }
        }

        // Like, report and delete results each run the callback stored just before their request,
        // only for code 0 with data true.
        commentViewModel.thumbCommentResult.observe(this) { resultModel ->
            val status = resultModel.data == true
            if (resultModel.code == 0 && status) {
                commentViewModel.thumbCommentCallback.invoke()
            }
        }

        commentViewModel.reportCommentResult.observe(this) { resultModel ->
            val status = resultModel.data == true
            if (resultModel.code == 0 && status) {
                commentViewModel.reportCommentCallback.invoke()
            }
        }

        commentViewModel.deleteCommentResult.observe(this) { resultModel ->
            val status = resultModel.data == true
            if (resultModel.code == 0 && status) {
                commentViewModel.deleteCommentCallback.invoke()
            }
        }

        // Taking a comment offline runs the callback stored for deletion, passed in through
        // showCommentMenuPop.
        commentViewModel.offlineCommentResult.observe(this) { resultModel ->
            val status = resultModel.data == true
            if (resultModel.code == 0 && status) {
                commentViewModel.deleteCommentCallback.invoke()
            }
        }

        // The dialog's reply action replies to the comment last opened in showReplyDetailDialog,
        // named by its author.
        postDetailViewModel.replyList.observe(this) { data ->
            replyDetailDialog.setData(data) {
                selectedCommentItem?.apply {
                    showReplyPostDialog(
                        this.comment_id,
                        this.comment_user_name
                    )
                }
            }
        }

        // The new follow state is shown in the forum header, and the loading dialog opened by
        // toggleFollowCircle is hidden.
        circleViewModel.followStatus.observe(this) {
            postDetailListAdapter.notifyForumDataChanged()
            hideLoadingDialog()
        }
    }

    /**
     * Each uploaded image becomes {image_url, width 0, height 0} in an "images" array. The array
     * is added to the stored reply parameters, which are then posted as JSON with the CSRF token.
     */
    private fun submitCommentData(list: List<ImagesUploadModel.Data.Image>?) {
        list?.apply {
            if (this.isNotEmpty()) {
                val listJson = JSONArray()
                forEach {
                    val item = JSONObject()
                    item.put("image_url", it.url)
                    item.put("width", 0)
                    item.put("height", 0)
                    listJson.put(item)
                }
                jsonParams?.put("images", listJson)
                jsonParams?.apply {
                    val body = toString().toRequestBody(MediaTypeUtil.jsonMediaType())
                    postDetailViewModel.addComment(KeyValueUtil.getCSRFToken(), body)
                }
            }
        }
    }

    /**
     * These lambdas act on commentViewModel.commentItem, which showCommentMenuPop sets before the
     * popup opens. The trailing Unit makes each lambda's type () -> Unit instead of the apply
     * result.
     */
    private val onDelComment = {
        commentViewModel.commentItem?.apply {
            deleteComment(JSONObject()
                .put("aid", aid)
                .put("comment_id", comment_id)
                .toString()
                .toRequestBody(MediaTypeUtil.jsonMediaType()))
        }
        Unit
    }

    /**
     * Reporting sends no request from here; it opens ReportActivity with the post id and comment
     * id.
     */
    private val onReportComment = {
        commentViewModel.commentItem?.apply {
            ReportActivity.open(
                this@PostDetailActivity, Bundle().apply {
                    putInt("aid", aid)
                    putString("comment_id", comment_id)
                })
        }
        Unit
    }

    /**
     * The body is built first, and the request itself is only sent once mustLogin lets it through.
     */
    private val onOfflineComment = {
        commentViewModel.commentItem?.apply {
            val body = JSONObject()
                .put("aid", aid)
                .put("comment_id", comment_id)
                .toString()
                .toRequestBody(MediaTypeUtil.jsonMediaType())
            mustLogin {
                commentViewModel.offlineComment(KeyValueUtil.getCSRFToken(), body)
            }
        }
        Unit
    }

    /**
     * Order matters: the content view and listeners come first, then the observers, then
     * parseParams, which starts the network requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        observe()
        parseParams()
    }

    /**
     * A change of login state reloads the post without the full-page loading view. runOnUiThread
     * keeps the reload on the main thread whichever thread delivers the callback.
     */
    override fun onLogin(userid: String?, token: String?, mptoken: String?) {
        super.onLogin(userid, token, mptoken)
        runOnUiThread { getPostDetail(false) }
    }

    override fun onLogout() {
        super.onLogout()
        runOnUiThread { getPostDetail(false) }
    }

    /**
     * Full-page loading is the default, used for the first load; refresh and login changes pass
     * false.
     */
    private fun getPostDetail(isShowLoadingView: Boolean = true) {
        postDetailViewModel.getPostDetail(isShowLoadingView, aid)
    }

    /**
     * Reads the type from the latest loaded detail, so before the detail arrives the like is
     * recorded as "thoughts".
     */
    fun recordLikeComment(hasLiked: Int, author: String) {
        // Announce type 6 is tracked as a thread, everything else as thoughts
        val itemType = if (postDetailViewModel.postDetail.value?.data?.announce_type == 6) {
            "thread"
        } else {
            "thoughts"
        }
        TrackManager.likeComment(itemType, hasLiked, author)
    }

    /**
     * An empty result list is ignored. Several images are sorted by their ts field before they are
     * handed to the reply dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)

        // Images picked for the reply dialog
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                BaseActivity.REQ_CODE_INTENT_FOR_CHOOSE_IMG -> {
                    result?.getParcelableArrayListExtra<ImageModel>("data")?.apply {
                        if (this.isNotEmpty()) {
                            if (this.size > 1) {
                                this.sortBy { it.ts }
                            }
                            replyPostDialog.setSelectedImgList(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until a post detail has been loaded. A true status from the dialog closes this
     * screen.
     */
    private fun showShareDialog() {
        postDetailViewModel.postDetail.value?.data?.let {
            shareDialog.setShareTitle(it.title)
                .setShareText(it.text_content)
                .setShareUrl(LinkManager.getPostH5Link(it.aid))
                .setAid(it.aid)
                .setThreadInfo(it)
                .setCallbackManager(CallbackManager.Factory.create())
                .showDialog { status ->
                    if (status) {
                        finish()
                    }
                }
        }
    }

    /**
     * Clearing the cursor makes the comment page that follows the reloaded detail replace the list
     * instead of appending to it.
     */
    override fun onRefresh() {
        postDetailViewModel.commentAfterId = ""
        getPostDetail(false)
    }

    /**
     * A missing detail shows the icon as not liked with a count of 0.
     */
    fun showLikeState(data: PostDetailModel) {
        val isLike = data.data?.like ?: false
        binding.shortContentReplyBar.apply {
            VectorUtil.thumbIcon(replyBottomThumbText, isLike, data.data?.like_cnt ?: 0)
            replyBottomThumbText.text = data.data?.like_cnt.toString()
        }
    }

    /**
     * A detail without data shows the "post does not exist" empty view, hides the reply bar and
     * disables pull-to-refresh.
     */
    private fun showPostDetailContent(data: PostDetailModel) {
        if (binding.postDetailSwipeRefreshLayout.isRefreshing) {
            binding.postDetailSwipeRefreshLayout.isRefreshing = false
        }

        if (data.data == null) {
            binding.emptyView.apply {
                visibility = View.VISIBLE
                setImageAndText(R.mipmap.empty_post, R.string.str_post_not_exist)
            }
            binding.shortContentReplyBar.root.visibility = View.GONE
            binding.postDetailSwipeRefreshLayout.apply {
                visibility = View.GONE
                isEnabled = false
            }
            return
        }

        binding.shortContentReplyBar.root.visibility = View.VISIBLE
        binding.postDetailSwipeRefreshLayout.visibility = View.VISIBLE
        // The adapter is attached only once real content exists, then filled with the post
        // content.
        binding.postDetailRecyclerView.adapter = postDetailListAdapter

        postDetailListAdapter.setShortContentInfo(data)
        // Only the first board is used to look up the forum info shown in the list.
        data.data?.board?.apply {
            if (this.isNotEmpty()) {
                val forumId = (this[0] as HomeFeedListModel.Data.Record.Board).board_id
                circleViewModel.getCircleInfoById(forumId)
            }
        }

        // Comments are requested only after the post content is set, so the comment list follows
        // the post in the adapter.
        postDetailViewModel.getCommentList(aid)
    }

    /**
     * A null commentId replies to the post itself. The dialog opens only after login and once the
     * post's announce_type is known.
     */
    fun showReplyPostDialog(commentId: String? = null, replyToUsername: String = "") {
        mustLogin {
            postDetailViewModel.postDetail.value?.data?.announce_type?.let {
                replyPostDialog.showDialog(replyPostDialogCallback, commentId, it, replyToUsername)
            }
        }
    }

    /**
     * Shows a loading dialog and adds the post id. With images, the parameters are parked in
     * jsonParams until the upload observer sends them; without images, the comment is posted at
     * once.
     */
    private val replyPostDialogCallback = { params: JSONObject, images: List<ImageModel>, isEmoji: Boolean ->
        showLoadingDialog()
        postDetailViewModel.postDetail.value?.data?.apply {
            TrackManager.commentToPost(this)
        }
        params.put("aid", aid)
        if (images.isNotEmpty()) {
            jsonParams = params
            imageViewModel.uploadImages(images)
        } else {
            val body = params.toString().toRequestBody(MediaTypeUtil.jsonMediaType())
            postDetailViewModel.addComment(KeyValueUtil.getCSRFToken(), body)
        }
    }

    /**
     * Loads the next page only when a cursor exists and the last page reported more comments.
     */
    private val onLoadMoreListener = {
        val commentAfterId = postDetailViewModel.commentAfterId
        val hasMoreComments = postDetailViewModel.hasMoreComments
        if (!TextUtils.isEmpty(commentAfterId) && hasMoreComments) {
            postDetailViewModel.getCommentList(aid)
        }
    }

    /**
     * When logged in, the avatar URL cached in MMKV under "key_user_avatar" is loaded, with the
     * default head as placeholder; otherwise the default head is shown.
     */
    fun showBottomReplyView(data: PostDetailModel) {
        binding.shortContentReplyBar.apply {
            if (isLogin()) {
                val avatarUrl = MMKV.defaultMMKV().decodeString("key_user_avatar")
                replyBottomAvatar.apply {
                    load(avatarUrl) {
                        placeholder(R.mipmap.icon_default_head)
                    }
                }
            } else {
                replyBottomAvatar.setImageResource(R.mipmap.icon_default_head)
            }

            showLikeState(data)

            replyBottomInput.apply {
                setTalkBackBtnType()
                setOnClickListener {
                    showReplyPostDialog(null, "")
                }
            }

            replyBottomThumbText.apply {
                setTalkBackBtnType()
                setOnClickListener {
                    data.data?.apply {
                        val liked = like
                        // After a successful toggle, the local state is flipped and the count
                        // adjusted, e.g. not liked with 10 likes becomes liked with 11, and liked
                        // with 10 becomes not liked with 9. The new state is then announced for
                        // accessibility.
                        thumbThread(aid, liked) {
                            data.data!!.like = !liked
                            data.data!!.like_cnt += if (!data.data!!.like) -1 else 1
                            showLikeState(data)
                            sendAccessibility(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                        }
                    }
                }
            }
        }
    }

    /**
     * Login-gated; the outcome arrives through deleteCommentResult and the callback stored by
     * showCommentMenuPop.
     */
    private fun deleteComment(body: RequestBody) {
        mustLogin {
            commentViewModel.deleteComment(KeyValueUtil.getCSRFToken(), body)
        }
    }

    /**
     * The callback is stored before the request, so the result observer runs the one for this tap;
     * a later tap replaces it.
     */
    fun thumbComment(body: RequestBody, callback: () -> Unit) {
        mustLogin {
            commentViewModel.thumbCommentCallback = callback
            commentViewModel.thumbComment(KeyValueUtil.getCSRFToken(), body)
        }
    }

    /**
     * Stores the item and callbacks the popup lambdas and result observers will use, then toggles
     * the popup. Opening or closing is announced for accessibility.
     */
    fun showCommentMenuPop(
        v: View,
        data: CommentItem,
        deleteCallback: () -> Unit, reportCallback: () -> Unit
    ) {
        commentViewModel.apply {
            reportCommentCallback = reportCallback
            deleteCommentCallback = deleteCallback
            commentItem = data
        }
        commentPopupMenu.apply {
            setAuthData(data.permission)
            if (isShowing()) {
                dismiss()
                v.announceForAccessibility(getString(R.string.str_des_popup_closed))
            } else {
                showAsDropDown(v)
                v.announceForAccessibility(getString(R.string.str_des_popup_open))
            }
        }
    }

    /**
     * The dialog is dismissed and shown again so it reopens for the newly chosen comment. Its
     * content arrives through the replyList observer.
     */
    fun showReplyDetailDialog(data: CommentItem) {
        selectedCommentItem = data
        val aid = data.aid
        val commentId = data.comment_id
        replyDetailDialog.apply {
            if (isShowing)
                dismiss()
            showDialog()
        }
        postDetailViewModel.getReplyList(aid, commentId)
    }

    /**
     * Sends board_id and collect_type as JSON. The loading dialog shown here is hidden by the
     * followStatus observer.
     */
    fun toggleFollowCircle(forumId: Int, collectionType: Int, board: BoardItem) {
        mustLogin {
            val body = JSONObject()
                .put("board_id", forumId)
                .put("collect_type", collectionType)
                .toString()
                .toRequestBody(MediaTypeUtil.jsonMediaType())
            showLoadingDialog()
            circleViewModel.toggleFollowCircle(KeyValueUtil.getCSRFToken(), body, board)
        }
    }
}
