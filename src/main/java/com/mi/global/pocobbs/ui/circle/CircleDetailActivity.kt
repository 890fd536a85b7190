/*
 * Shows one forum circle: a header with icon, name, member count, follow button and blurred cover,
 * above tabbed feed pages in a ViewPager. onCreate registers the follow-result observer, then
 * parseParams reads the circle from the launch bundle and, only if it is present, fills the header
 * and builds the pager. A follow tap sends a request through CircleViewModel, and its followStatus
 * result redraws the header and posts CircleFollowChangedEvent. App bar scrolling fades the
 * toolbar, swaps status bar font and back icon, and enables pull-to-refresh only when the bar is
 * fully expanded. Like, comment and share taps on feed items arrive through the HomeListAdapter
 * callbacks.
 */
package com.mi.global.pocobbs.ui.circle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import coil.Coil
import coil.request.ImageRequest
import coil.transform.Transformation
import com.facebook.CallbackManager
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.CircleDetailViewPagerAdapter
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.databinding.ActivityCircleDetailBinding
import com.mi.global.pocobbs.event.CircleFollowChangedEvent
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.BlurTransformation
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.utils.TrackManager
import com.mi.global.pocobbs.utils.Utils
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.ShareDialog
import com.mi.global.pocobbs.viewmodel.CircleViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 社区详情
 */
@AndroidEntryPoint
class CircleDetailActivity : Hilt_CircleDetailActivity(), AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener, HomeListAdapter.OnMenuItemClickListener {
    /**
     * Assigned only in parseParams; the lazy adapter reads its board_id, so the adapter must not
     * be touched before this is set.
     */
    lateinit var circleInfo: CircleListModel.Data.Board.BoardItem
    private val binding by lazy { ActivityCircleDetailBinding.inflate(layoutInflater) }
    /**
     * Built on first access, which is in initViewPagerAndTabs after circleInfo is assigned.
     */
    internal val adapter by lazy { CircleDetailViewPagerAdapter(this, supportFragmentManager, circleInfo.board_id) }
    private val shareDialog by lazy { ShareDialog(this) }
    internal val viewModel by viewModels<CircleViewModel>()

    /**
     * White text for the "follow" state; the hint color below marks the "following" state.
     */
    private val followTextColor by lazy { ResourcesCompat.getColor(resources, R.color.white, null) }
    private val followingTextColor by lazy { ResourcesCompat.getColor(resources, R.color.editTextHintColor, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The observer is registered before any follow request can be sent, so every result
        // reaches the header.
        observe()
        parseParams()
    }

    private fun initViewPagerAndTabs() {
        binding.viewPager.adapter = adapter
        binding.tabStrip.setViewPager(binding.viewPager)
        val dm = resources.displayMetrics
        val normalColor = ResourcesCompat.getColor(resources, R.color.tabNormalColor, null)
        val selectedColor = ResourcesCompat.getColor(resources, R.color.tabSelectedColor, null)
        binding.tabStrip.setUnderlineHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                .6f,
                dm
            ).toInt()
        )
        binding.tabStrip.setIndicatorColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        binding.tabStrip.setIndicatorHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                dm
            ).toInt()
        )
        binding.tabStrip.setTextColor(normalColor)
        binding.tabStrip.setTabPaddingLeftRight(10)
        binding.tabStrip.setSelectedTextColor(selectedColor)
        binding.tabStrip.setTextSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                15f,
                dm
            ).toInt()
        )
        binding.tabStrip.setDividerColor(Color.TRANSPARENT)
        binding.tabStrip.setAllCaps(false)
        binding.tabStrip.setShouldExpand(true)

        // The activity's own onOffsetChanged drives the toolbar fade; a second listener below
        // handles refresh enabling.
        binding.appBarLayout.addOnOffsetChangedListener(this)
        binding.titleBar.titleBarBackBtn.setImageResource(R.mipmap.ic_back_white)
        // Starts with white back icon and light status bar text to suit the expanded header;
        // onOffsetChanged switches them once scrolling begins.
        setStatusBarDarkFont(false)

        binding.swipeRefreshLayout.setColorSchemeResources(*swipeRefreshColorRes)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // verticalOffset is 0 when the app bar is fully expanded and negative while collapsing, so
        // pull-to-refresh works only at the top and does not fight the collapse gesture.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            binding.swipeRefreshLayout.isEnabled = (verticalOffset >= 0)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Page content is loaded when its tab is selected rather than all at once.
                adapter.lazyLoadPage(position)
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun parseParams() {
        // Key must match the one written by open(); if the bundle or its "data" parcelable is
        // missing, nothing is shown and the pager is never set up.
        intent?.getBundleExtra("intent-bundle-data")?.let {
            circleInfo = it.getParcelable("data") ?: return
            showCircleInfo()

            // Defaults to an empty string, and the view is tracked only when a source was passed.
            val source = it.getString("source", "")
            if (!TextUtils.isEmpty(source)) {
                TrackManager.viewSubforum(circleInfo, source)
            }
            // Runs after circleInfo is assigned because the adapter needs its board_id.
            initViewPagerAndTabs()
        }
    }

    private fun setStatusBarDarkFont(isDarkFont: Boolean) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(isDarkFont)
            init()
        }
    }

    /**
     * Called again after each follow result, so it resets text, colors, background and click
     * listener from the current circleInfo every time.
     */
    private fun showCircleInfo() {
        binding.circleDetailTopInfoView.let {
            if (!TextUtils.isEmpty(circleInfo.banner)) {
                it.circleDetailIcon.loadCircleAvatar(circleInfo.banner)
            } else {
                it.circleDetailIcon.setImageResource(R.drawable.passport_auth_logo)
            }

            it.circleDetailTitle.text = circleInfo.board_name
            it.circleDetailSubtitle.text = getString(R.string.forum_member_count, Utils.getFormatCnt(circleInfo.collect_cnt))

            // collect true gives "following" in the hint color with no background; false gives
            // "follow" in white on follow_btn_shape.
            val buttonText = if (circleInfo.collect) R.string.str_following else R.string.str_follow
            it.circleDetailFollowBtn.text = getString(buttonText)
            it.circleDetailFollowBtn.setTextColor(if (circleInfo.collect) followingTextColor else followTextColor)
            it.circleDetailFollowBtn.setTalkBackBtnType()

            if (circleInfo.collect) {
                it.circleDetailFollowBtn.setBackgroundDrawable(null)
            } else {
                it.circleDetailFollowBtn.setBackgroundResource(R.drawable.follow_btn_shape)
            }

            it.circleDetailFollowBtn.setTalkBackBtnType()
            // The listener captures the object as it was at render time; a later redraw installs a
            // new listener.
            val circleData = circleInfo
            it.circleDetailFollowBtn.setOnClickListener {
                mustLogin {
                    // collect_type 1 asks to follow when not yet following, 0 asks to unfollow;
                    // for example, collect false sends 1.
                    val params = JSONObject()
                        .put("board_id", circleInfo.board_id)
                        .put("collect_type", if (circleData.collect) 0 else 1)
                        .toString()
                        .toRequestBody(MediaTypeUtil.jsonMediaType())
                    showLoadingDialog()
                    // Only follow actions are tracked, not unfollows.
                    if (!circleData.collect) {
                        TrackManager.followSubforum(circleData)
                    }
                    // The outcome comes back through followStatus in observe, which hides this
                    // loading dialog.
                    viewModel.toggleFollowCircle(KeyValueUtil.getCSRFToken(), params, circleData)
                }
            }

            // The cover always uses the bundled default image, blurred, never a URL from
            // circleInfo.
            it.circleDetailCoverImage.loadCircleBg(R.mipmap.circle_cover_default)
        }
    }

    private fun ImageView.loadCircleAvatar(url: Any?) {
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).apply {
                data(url)
                target(this@loadCircleAvatar)
                placeholder(R.drawable.passport_auth_logo)
            }.build()
        )
    }

    private fun ImageView.loadCircleBg(url: Any?) {
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).apply {
                data(url)
                target(this@loadCircleBg)
                transformations(arrayOf<Transformation>(BlurTransformation(this@CircleDetailActivity, 20f, 8f)).toList())
            }.build()
        )
    }

    /**
     * Clears the spinner only if a refresh is running, so repeated calls do nothing.
     */
    fun finishRefresh() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onThumbClicked(data: HomeFeedListModel.Data.Record, position: Int) {
        // The callback flips the like flag and adjusts the count: from unliked with 10 likes it
        // becomes liked with 11; from liked with 10 it becomes 9.
        thumbThread(data.aid, data.like) {
            data.like = !data.like
            data.like_cnt = data.like_cnt + if (!data.like) -1 else 1

            // Only the visible page is updated, and only if it is an attached
            // CircleDetailViewPagerFragment; position is an index into that page's list.
            val page = adapter.getItem(binding.viewPager.currentItem)
            if (page is CircleDetailViewPagerFragment && page.isAdded) {
                page.notifyItemChanged(position, data)
            }
        }
    }

    override fun onCommentClicked(data: HomeFeedListModel.Data.Record) {
        PostDetailActivity.openAnchorComment(this, Bundle().apply {
            putInt("aid", data.aid)
        })
    }

    /**
     * A new CallbackManager is created for every share, and the dialog result callback is empty.
     */
    override fun onShareClicked(data: HomeFeedListModel.Data.Record, position: Int) {
        shareDialog
            .setShareTitle(data.title)
            .setShareText(data.text_content)
            .setShareUrl(LinkManager.getPostH5Link(data.aid))
            .setAid(data.aid)
            .setThreadInfo(data)
            .setCallbackManager(CallbackManager.Factory.create())
            .showDialog { }
    }

    private fun observe() {
        viewModel.followStatus.observe(this) {
            hideLoadingDialog()
            showCircleInfo()
            EventBus.getDefault().post(CircleFollowChangedEvent())
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // alpha is the collapsed fraction, capped at 1; for offset -150 with a 200 px range it is
        // 0.75, which passes 0.7, so the font turns dark, the back icon turns black and the
        // toolbar becomes white at alpha 191.
        val alpha = minOf(1f, abs(verticalOffset) * 1f / appBarLayout!!.totalScrollRange)
        setStatusBarDarkFont(alpha > 0.7)
        binding.titleBar.titleBarBackBtn.setImageResource(if (alpha > 0.7) R.mipmap.ic_back_black else R.mipmap.ic_back_white)
        binding.toolbar.setBackgroundColor(Color.argb((alpha * 255).toInt(), 255, 255, 255))
    }

    override fun onRefresh() {
        // Refreshes only the page currently shown.
        adapter.refreshByPage(binding.viewPager.currentItem)
    }

    companion object {
        @JvmStatic
        fun open(context: Context, bundle: Bundle? = null) {
            context.startActivity(Intent(context, CircleDetailActivity::class.java).apply {
                bundle?.let { putExtra("intent-bundle-data", it) }
            })
        }
    }
}
