/*
 * Shows one video post and plays it, taking the post as a JSON record passed in the intent bundle.
 * onCreate parses that record first and finishes the activity when parsing fails, so the views are
 * set up only after threadData has been assigned. A YouTube view is used when a YouTube id can be
 * read from the first video URL, and the ExoPlayer view is used otherwise. The footer buttons open
 * comments, share, or toggle the like on threadData in place. A toggle reports its new state
 * through a callback held in the companion object, which onDestroy resets to a no-op.
 */
package com.mi.global.pocobbs.ui.posts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent

import com.facebook.CallbackManager
import com.gyf.immersionbar.ktx.immersionBar
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.ActivityVideoDetailBinding
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.MediaUtil
import com.mi.global.pocobbs.utils.Utils
import com.mi.global.pocobbs.utils.YouTubeFullUtil
import com.mi.global.pocobbs.utils.YouTubeUtil
import com.mi.global.pocobbs.utils.talkBack.TalkBackUtil
import com.mi.global.pocobbs.utils.talkBack.sendAccessibility
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.ShareDialog

import dagger.hilt.android.AndroidEntryPoint

import login.LoginManager

@AndroidEntryPoint
class VideoDetailActivity : Hilt_VideoDetailActivity() {
    companion object {
        /**
         * Stores the optional bundle under "intent-bundle-data", which is the key parseParams
         * reads back.
         */
        fun open(context: Context, bundleData: Bundle? = null) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            bundleData?.let {
                intent.putExtra("intent-bundle-data", it)
            }
            context.startActivity(intent)
        }

        private val defaultVideoDetailCallback: (isComment: Boolean?, isLike: Boolean?, cnt: Int?) -> Unit = { isComment, isLike, cnt -> }

        /**
         * This field lives in the companion, so every instance shares it. openWithCallback sets it
         * before starting the activity, and onDestroy puts back the no-op default.
         */
        private var videoDetailCallback: (isComment: Boolean?, isLike: Boolean?, cnt: Int?) -> Unit =
            defaultVideoDetailCallback

        fun openWithCallback(context: Context, bundleData: Bundle? = null, callback: (isComment: Boolean?, isLike: Boolean?, cnt: Int?) -> Unit) {
            videoDetailCallback = callback
            open(context, bundleData)
        }
    }

    /*
     * Private
     */
    private val gson = PocoApplication.gson
    private var threadData: HomeFeedListModel.Data.Record? = null
    private val shareDialog by lazy {
        ShareDialog(this)
    }
    /*
     * UI
     */
    private val binding by lazy {
        ActivityVideoDetailBinding.inflate(layoutInflater)
    }
    private val mediaUtil by lazy {
        MediaUtil(binding.exoPlayerView)
    }
    private val youTubeFullUtil by lazy {
        // Captures threadData when first accessed, so it must not be touched before parseParams
        // has run; initPlayer is the first place that uses it.
        YouTubeFullUtil(this, binding.youtubeView, binding.fullScreenViewContainer, threadData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (parseParams()) {
            initViews()
        } else {
            finish()
        }
    }

    /**
     * Reading the lazy players here builds them if no video ever used them, so release is always
     * called on a real object.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaUtil.release()
        youTubeFullUtil.release()
        videoDetailCallback = defaultVideoDetailCallback
    }

    override fun onResume() {
        super.onResume()
    }

    // 参数解析
    private fun parseParams(): Boolean {
        // Returns true only when the bundle has a non-empty "data" string that Gson parses without
        // throwing. A missing bundle or key, an empty string or a parse exception all return
        // false.
        val bundle = intent?.getBundleExtra("intent-bundle-data")
        if (bundle != null && bundle.containsKey("data")) {
            val pendingData = bundle.getString("data", "")
            if (!TextUtils.isEmpty(pendingData)) {
                try {
                    threadData = gson.fromJson(pendingData, HomeFeedListModel.Data.Record::class.java)
                    return true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                return false
            }
        }
        return false
    }

    private fun initViews() {
        immersionBar {
            statusBarDarkFont(false)
            init()
        }

        binding.run {
            videoDetailShareBtn.footerBtnIcon.setImageResource(R.drawable.ic_list_item_share)
            videoDetailCommentBtn.footerBtnIcon.setImageResource(R.drawable.ic_list_item_comment)
            videoDetailCommentBtn.root.setTalkBackBtnType()
            videoDetailCommentBtn.root.setOnClickListener {
                val bundle = Bundle()
                // Wraps the record in a PostDetailModel and serializes it under the same "data"
                // key scheme that this activity reads.
                val postModel = PostDetailModel(0, threadData, "success")
                bundle.putString("data", gson.toJson(postModel))
                VideoCommentDetailActivity.open(this@VideoDetailActivity, bundle)
            }
            videoDetailLikeBtn.root.setTalkBackBtnType()
            videoDetailLikeBtn.root.setOnClickListener {
                thumbThread()
            }
            videoDetailShareBtn.root.setTalkBackBtnType()
            videoDetailShareBtn.root.setOnClickListener {
                showShareDialog()
            }
            threadData?.let { threadData ->
                videoDetailShareBtn.root.contentDescription = TalkBackUtil.getShares(threadData.share_cnt)
                videoDetailCommentBtn.root.contentDescription = TalkBackUtil.getComments(threadData.comment_cnt)
                videoDetailShareBtn.footerBtnText.text = threadData.share_cnt.toString()
                videoDetailCommentBtn.footerBtnText.text = threadData.comment_cnt.toString()
                showLikeState(threadData)
            }

            initPlayer()
        }
    }

    private fun initPlayer() {
        // Only the first entry of video_info is played. When the list is null or empty, neither
        // player is started and neither view's visibility is changed.
        if (!threadData?.video_info.isNullOrEmpty()) {
            val videoUrl = threadData?.video_info?.get(0)?.url
            val videoID = YouTubeUtil.getYouTubeVideoId(videoUrl)
            // A non-blank id selects the YouTube view and hides ExoPlayer. Otherwise the raw URL
            // goes to ExoPlayer, or an empty string if the URL is null.
            if (!videoID.isNullOrBlank()) {
                binding.youtubeView.visibility = View.VISIBLE
                binding.exoPlayerView.visibility = View.GONE
                youTubeFullUtil.initYouTube(videoID)
            } else {
                binding.youtubeView.visibility = View.GONE
                binding.exoPlayerView.visibility = View.VISIBLE
                mediaUtil.play(videoUrl ?: "")
            }
        }
    }

    /**
     * The icon and the spoken description follow threadData.like, and the visible text is like_cnt
     * formatted by Utils.getFormatCnt. An announcement is sent only when isAccessibilityEvent is
     * true, which happens after a user toggles the like.
     */
    fun showLikeState(threadData: HomeFeedListModel.Data.Record, isAccessibilityEvent: Boolean? = false) {
        val isLike = threadData.like
        val cnt = Utils.getFormatCnt(threadData.like_cnt)
        val likeIcon = if (isLike) R.drawable.ic_list_item_thumb_checked else R.drawable.ic_list_item_thumb_normal
        binding.videoDetailLikeBtn.run {
            footerBtnIcon.setImageResource(likeIcon)
            footerBtnText.text = cnt
            root.contentDescription = if (isLike) TalkBackUtil.getLikeds(threadData.like_cnt) else TalkBackUtil.getLikes(threadData.like_cnt)
            if (isAccessibilityEvent == true) {
                root.sendAccessibility(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            }
        }
    }

    // 点分享
    private fun showShareDialog() {
        threadData?.let {
            // The dialog's result is passed to showDialog's lambda, and the activity finishes when
            // that result is true.
            shareDialog.setShareTitle(it.title)
                .setShareText(it.text_content)
                .setShareUrl(LinkManager.getPostH5Link(it.aid))
                .setAid(it.aid)
                .setThreadInfo(it)
                .setCallbackManager(CallbackManager.Factory.create())
                .showDialog { if (it) finish() }
        }
    }

    // 点赞
    private fun thumbThread() {
        // Users who are not logged in are sent to login, and no like request is made.
        if (LoginManager.isLogin()) {
            threadData?.let { threadData ->
                val isCancel = threadData.like
                // isCancel holds the like state from before the request. In the success lambda,
                // like=true with like_cnt=10 becomes like=false with like_cnt=9, and the callback
                // receives (null, false, 9).
                thumbThread(threadData.aid, threadData.like) {
                    threadData.like_cnt += if (isCancel) {
                        -1
                    } else {
                        1
                    }
                    threadData.like = !isCancel
                    // isComment is passed as null because this callback reports only a like
                    // change.
                    videoDetailCallback(null, !isCancel, threadData.like_cnt)
                    showLikeState(threadData, true)
                }
            }
        } else {
            toLogin()
        }
    }
}
