package com.mi.global.pocobbs.ui.posts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.CommentListAdapter
import com.mi.global.pocobbs.databinding.ActivityVideoCommentDetailBinding
import com.mi.global.pocobbs.databinding.ReplyBottomViewBinding
import com.mi.global.pocobbs.model.CommentListModel
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.model.ImagesUploadModel
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.VectorUtil
import com.mi.global.pocobbs.utils.talkBack.sendAccessibility
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.CommentListMenuPop
import com.mi.global.pocobbs.view.ReplyPostDialog
import com.mi.global.pocobbs.viewmodel.CommentViewModel
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel
import com.mi.global.pocobbs.viewmodel.PostDetailViewModel
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class VideoCommentDetailActivity : Hilt_VideoCommentDetailActivity() {
    private val gson: Gson = PocoApplication.gson
    private var postDetailModel: PostDetailModel? = null
    /**
     * Post id taken from the parsed post detail; it keys comment list loads and is added to every
     * new comment body, and it stays null if the post data has none.
     */
    private var aid: Int? = 0
    private var jsonIntentData: String? = null
    /**
     * Comment body held while its images upload, completed by submitCommentData once the upload
     * result arrives.
     */
    private var jsonParams: JSONObject? = null
    private val adapter: CommentListAdapter by lazy {
        CommentListAdapter(this, setStartEndPadding = true)
    }
    private val binding: ActivityVideoCommentDetailBinding by lazy {
        ActivityVideoCommentDetailBinding.inflate(layoutInflater)
    }
    private val replyPostDialog: ReplyPostDialog by lazy {
        ReplyPostDialog(this)
    }
    /**
     * Lazy, so the three handler fields declared below are already set by the time the menu is
     * first built in showCommentMenuPop.
     */
    private val commentPopupMenu: CommentListMenuPop by lazy {
        CommentListMenuPop(this, onDelComment, onReportComment, onOfflineComment)
    }
    private val commentViewModel: CommentViewModel by viewModels()
    private val imageViewModel: ImageFolderViewModel by viewModels()
    private val viewModel: PostDetailViewModel by viewModels()
    /**
     * Inside run, aid and comment_id resolve to the selected comment item's own fields, not the
     * activity's aid; nothing happens if no item has been selected yet.
     */
    private val onDelComment: () -> Unit = {
        commentViewModel.commentItem?.run {
            val jsonObj = JSONObject()
                .put("aid", aid)
                .put("comment_id", comment_id)
            val requestBody = jsonObj
                .toString()
                .toRequestBody(MediaTypeUtil.jsonMediaType())
            deleteComment(requestBody)
        }
    }
    /**
     * Builds the same aid and comment_id body as deletion, but sends it to the offline endpoint
     * behind a login check; success is handled by the offlineCommentResult observer.
     */
    private val onOfflineComment: () -> Unit = {
        commentViewModel.commentItem?.run {
            val jsonObj = JSONObject()
                .put("aid", aid)
                .put("comment_id", comment_id)
            val requestBody = jsonObj
                .toString()
                .toRequestBody(MediaTypeUtil.jsonMediaType())
            mustLogin {
                commentViewModel.offlineComment(KeyValueUtil.getCSRFToken(), requestBody)
            }
        }
    }
    /**
     * Opens the report screen with the selected comment's aid and comment_id in a Bundle instead
     * of making a request here.
     */
    private val onReportComment: () -> Unit = {
        commentViewModel.commentItem?.run {
            Bundle().apply {
                putInt("aid", aid)
                putString("comment_id", comment_id)
            }.let {
                ReportActivity.open(this@VideoCommentDetailActivity, it)
            }
        }
    }
    private val onLoadMoreListener = OnLoadMoreListener {
        onLoadMore()
    }

    /**
     * Invoked by the reply dialog with the comment JSON and chosen images; the third argument is
     * ignored, and the post aid is added before either sending path.
     */
    private val replyPostDialogCallback: ((JSONObject, List<ImageModel>, Boolean) -> Unit) =
        { jsonObj: JSONObject, imgList: List<ImageModel>, _: Boolean ->
            showLoadingDialog()
            jsonObj.put("aid", aid)
            if (imgList.isNotEmpty()) {
                // Images are uploaded first; the comment is sent once the upload result arrives
                jsonParams = jsonObj
                imageViewModel.uploadImages(imgList)
                showLoadingDialog()
            } else {
                // No images, so the comment is sent at once and the loading dialog is cleared by
                // the addCommentResult observer.
                val reqBody = jsonObj.toString()
                    .toRequestBody(MediaTypeUtil.jsonMediaType())
                viewModel.addComment(KeyValueUtil.getCSRFToken(), reqBody)
            }

        }

    private fun initView() {
        // Resizes the window to the full screen size reported by ScreenUtil and writes the
        // attributes back so the change is applied.
        window?.attributes?.apply {
            val dm = ScreenUtil.getScreenSize(this@VideoCommentDetailActivity)
            this.width = dm.widthPixels
            this.height = dm.heightPixels
            window?.attributes = this
        }
        binding.run {
            commentCloseBtn.run {
                setTalkBackBtnType()
                setOnClickListener(::onCloseButtonClick)
            }
            // The blank area outside the panel closes the screen just like the close button.
            blankView.run {
                setTalkBackBtnType()
                setOnClickListener(::onBackClick)
            }
            bottomReplyBar.replyBottomInput.run {
                setTalkBackBtnType()
                setOnClickListener(::onReplyBarClick)
            }
            commentList.adapter = adapter
            adapter.loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
        }
    }

    /**
     * Registers every result observer; these LiveData drive list paging, the image-then-comment
     * submission chain and the comment menu callbacks.
     */
    private fun observe() {
        viewModel.commentListModel.observe(this) {
            // An empty commentAfterId marks a first-page load, so the list is replaced; otherwise
            // the page is appended only while a load-more is actually in progress.
            if (TextUtils.isEmpty(viewModel.commentAfterId)) {
                adapter.setData(it.data?.list)
            } else {
                if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.appendData(it.data?.list)
                }
            }
            // The view model updates hasMoreComments from this page, which then switches load-more
            // on or off.
            viewModel.checkHasMoreComments(it)
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreComments
        }
        imageViewModel.imageUploadModel.observe(this) {
            // Only a code of 0 with a non-empty image list continues to submission; any other
            // result clears the loading dialog and the held comment is not sent.
            if (it != null && it.code == 0) {
                val imgList = it.data?.image_list
                if (!imgList.isNullOrEmpty()) {
                    submitCommentData(imgList)
                    // Returning here keeps the loading dialog up until addCommentResult arrives.
                    return@observe
                }
            }
            hideLoadingDialog()
        }

        viewModel.addCommentResult.observe(this) {
            hideLoadingDialog()
            if (it.code == 0) {
                // After a successful post, clearing commentAfterId makes the next result a first
                // page, so the list is rebuilt with the new comment included.
                aid?.let { id ->
                    viewModel.commentAfterId = ""
                    viewModel.getCommentList(id)
                }
            }
        }

        // The delete and offline results both run the delete callback supplied in
        // showCommentMenuPop, only when data is true as well as code 0.
        commentViewModel.deleteCommentResult.observe(this) { model ->
            if (model.code == 0 && model.data == true) {
                commentViewModel.deleteCommentCallback()
            }
        }

        commentViewModel.offlineCommentResult.observe(this) { model ->
            if (model.code == 0 && model.data == true) {
                commentViewModel.deleteCommentCallback()
            }
        }

        commentViewModel.thumbCommentResult.observe(this) { model ->
            if (model.code == 0 && model.data == true) {
                commentViewModel.thumbCommentCallback()
            }
        }

        commentViewModel.reportCommentResult.observe(this) { model ->
            if (model.code == 0 && model.data == true) {
                commentViewModel.reportCommentCallback()
            }
        }
    }

    /**
     * Requests the next page only when more exist and a first page has set commentAfterId; with an
     * empty id the first-page load is still the only source.
     */
    override fun onLoadMore() {
        if (viewModel.hasMoreComments && !TextUtils.isEmpty(viewModel.commentAfterId)) {
            aid?.let {
                viewModel.getCommentList(it)
            }
        }
    }

    /**
     * Reads a PostDetailModel as JSON under "data" in the bundle stored at "intent-bundle-data" by
     * open; a missing or empty string leaves the screen without a post, and parse errors are
     * printed and ignored.
     */
    private fun parseParams() {
        intent?.getBundleExtra("intent-bundle-data")?.run {
            jsonIntentData = getString("data")
            if (TextUtils.isEmpty(jsonIntentData)) {
                return
            }
            try {
                postDetailModel = gson.fromJson(jsonIntentData, PostDetailModel::class.java)
                postDetailModel?.let { model ->
                    aid = model.data?.aid
                    aid?.let {
                        viewModel.getCommentList(it)
                    }
                    showBottomReplyData(model)
                    adapter.setShortContentDetailModel(model)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the stored user avatar when logged in, the default head otherwise, then the like state
     * and the thumb click handler.
     */
    private fun showBottomReplyData(model: PostDetailModel) {
        binding.bottomReplyBar.run {
            val ctx = replyBottomAvatar.context
            if (isLogin()) {
                val avatarUrl = MMKV.defaultMMKV().decodeString("key_user_avatar")
                val coilRequest = ImageRequest.Builder(ctx)
                    .data(avatarUrl)
                    .target(replyBottomAvatar)
                    .placeholder(R.mipmap.icon_default_head)
                Coil.imageLoader(ctx).enqueue(coilRequest.build())
            } else {
                replyBottomAvatar.setImageResource(R.mipmap.icon_default_head)
            }
            showLikeState(model)
            replyBottomThumbText.run {
                setTalkBackBtnType()
                setOnClickListener { v ->
                    onThumbClick(model, binding.bottomReplyBar, v)
                }
            }
        }
    }

    /**
     * The lambda passed to thumbThread flips like and adjusts the count, e.g. liked with 10 likes
     * becomes unliked with 9, then refreshes the bar and announces it for accessibility.
     */
    private fun onThumbClick(model: PostDetailModel, binding: ReplyBottomViewBinding, v: View) {
        val likeData = model.data ?: return
        val isRepeat = likeData.like
        thumbThread(likeData.aid, isRepeat) {
            likeData.like = !isRepeat
            likeData.like_cnt += if (isRepeat) -1 else 1
            showLikeState(model)
            binding.replyBottomThumbText.sendAccessibility(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        }
    }

    /**
     * The icon falls back to not liked and 0 when the post data is null.
     */
    fun showLikeState(model: PostDetailModel) {
        val isLiked = model.data?.like ?: false
        binding.bottomReplyBar.run {
            VectorUtil.thumbIcon(replyBottomThumbText, isLiked, model.data?.like_cnt ?: 0)
            replyBottomThumbText.text = model.data?.like_cnt.toString()
        }
    }

    /**
     * Turns each uploaded image into an object with its URL and zero width and height, attaches
     * the array as "images" to the held comment body, and sends it; without a held body nothing is
     * sent.
     */
    private fun submitCommentData(imgList: List<ImagesUploadModel.Data.Image>?) {
        if (imgList.isNullOrEmpty()) {
            return
        }
        val imgArray = JSONArray()
        for (imgItem in imgList) {
            val imgObj = JSONObject()
                .put("image_url", imgItem.url)
                .put("width", 0)
                .put("height", 0)
            imgArray.put(imgObj)
        }
        jsonParams?.let { itemObj ->
            itemObj.put("images", imgArray)
            val reqBody = itemObj.toString()
                .toRequestBody(MediaTypeUtil.jsonMediaType())
            viewModel.addComment(KeyValueUtil.getCSRFToken(), reqBody)
        }
    }

    /**
     * Images returned under "data" for the image-chooser request code are passed on to the reply
     * dialog.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Images returned for REQ_CODE_INTENT_FOR_CHOOSE_IMG under "data" are handed to the reply
        // dialog.
        if (resultCode == RESULT_OK && requestCode == BaseActivity.REQ_CODE_INTENT_FOR_CHOOSE_IMG) {
            val imgList: ArrayList<ImageModel>? =
                data?.getParcelableArrayListExtra("data")
            imgList?.let { replyPostDialog.setSelectedImgList(it) }
        }
    }

    /**
     * initView must run before parseParams, which writes to the adapter and bottom bar, and
     * observe is registered before the first list load starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        observe()
        parseParams()
    }

    /**
     * Stores the item and the caller's callbacks in CommentViewModel so the menu handlers and
     * result observers can reach them, then toggles the menu open or closed at the view.
     */
    fun showCommentMenuPop(
        v: View,
        data: CommentListModel.Data.CommentItem,
        deleteCallback: () -> Unit,
        reportCallback: () -> Unit
    ) {
        commentViewModel.reportCommentCallback = reportCallback
        commentViewModel.deleteCommentCallback = deleteCallback
        commentViewModel.commentItem = data
        commentPopupMenu.run {
            setAuthData(data.permission)
            if (isShowing()) {
                this.dismiss()
            } else {
                showAsDropDown(v)
            }
        }
    }

    private fun deleteComment(reqBody: RequestBody) = mustLogin {
        commentViewModel.deleteComment(KeyValueUtil.getCSRFToken(), reqBody)
    }

    private fun onCloseButtonClick(view: View) {
        finish()
    }

    private fun onReplyBarClick(view: View) {
        showReplyPostDialog()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Requires login before opening the reply dialog; commentId and replyToUsername default to a
     * reply on the post itself.
     */
    fun showReplyPostDialog(commentId: String? = null, replyToUsername: String = "") =
        mustLogin {
            replyPostDialog.showDialog(replyPostDialogCallback, commentId, -1, replyToUsername)
        }

    /**
     * The callback is stored for the thumbCommentResult observer, which runs it only when code is
     * 0 and data is true.
     */
    fun thumbComment(reqBody: RequestBody, callback: () -> Unit) =
        mustLogin {
            commentViewModel.thumbCommentCallback = callback
            commentViewModel.thumbComment(KeyValueUtil.getCSRFToken(), reqBody)
        }

    companion object {
        @JvmStatic
        fun open(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, VideoCommentDetailActivity::class.java).apply {
                bundle?.let {
                    putExtra("intent-bundle-data", it)
                }
            }
            context.startActivity(intent)
        }
    }
}
