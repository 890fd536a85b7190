/*
 * Shows a paged list of either a user's followers or the users they follow, and lets the viewer
 * follow or unfollow people in it. onCreate reads the profile's user id and the list kind from a
 * bundle extra. init then wires the title, adapter, swipe refresh and load-more, and observe
 * subscribes to the view model before starting the first fetch. Whether the view model's afterId
 * is empty decides if a result replaces the list or is appended. A follow tap records the row,
 * posts a JSON body with the CSRF token, and the returned item updates that row and signals the
 * follow-count refresher.
 */
package com.mi.global.pocobbs.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.FollowerAndFollowingAdapter
import com.mi.global.pocobbs.databinding.ActivityFollowerAndFollowingBinding
import com.mi.global.pocobbs.model.FollowerAndFollowingModel
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.observer.FollowerFollowingCntRefresher
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.viewmodel.FollowerAndFollowingViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@AndroidEntryPoint
class FollowerAndFollowingActivity: Hilt_FollowerAndFollowingActivity(), SwipeRefreshLayout.OnRefreshListener {

    private val binding by lazy {
        ActivityFollowerAndFollowingBinding.inflate(layoutInflater)
    }
    private val viewModel: FollowerAndFollowingViewModel by viewModels()

    private var isPullToRefresh = false
    private var userId = ""
    /**
     * 0 means following, 1 means follower, and -1 means the "data" string was missing or
     * unrecognized, which leaves the title empty.
     */
    private var fromType = -1

    companion object {

        const val FOLLOWING = "following"
        const val FOLLOWER = "follower"

        @JvmStatic
        fun open(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, FollowerAndFollowingActivity::class.java).apply {
                bundle?.let {
                    putExtra("intent-bundle-data", it)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Only a pull-started load stops the spinner here, so first loads and load-more results leave
     * the refresh view untouched.
     */
    private fun finishRefresh() {
        if (isPullToRefresh) {
            binding.refreshView.isRefreshing = false
            isPullToRefresh = false
        }
    }

    private val adapter by lazy {
        // This is lazy and reads fromType at first access, which happens in init after onCreate
        // has parsed the bundle. Touching the adapter earlier would fix isFollowerList to false.
        FollowerAndFollowingAdapter(isFollowerList = fromType == 1)
    }

    private val pageStateManager by lazy {
        PageStateManager(
            binding.loadingView.root,
            binding.refreshView,
            adapter, null, null
        )
    }

    /**
     * Holds the row of the most recent follow tap; a modelItem result that matches no row in the list is applied to this row.
     */
    private var adapterPosition = -1

    private fun init() {
        binding.run {

            when(fromType) {
                0 -> {
                    titleBar.setTitle(R.string.str_following)
                    pageStateManager.updateEmptyText(R.string.str_no_following_users)
                }
                1 -> {
                    titleBar.setTitle(R.string.str_follower)
                    pageStateManager.updateEmptyText(R.string.str_no_follow_users)
                }
                else -> {
                    titleBar.setTitle("")
                }
            }

            recyclerView.adapter = adapter
            adapter.setOnFollowListener { followStatus, userId, item, position ->
                adapterPosition = position
                userFollow(followStatus, userId, item)
            }

            refreshView.setColorSchemeResources(R.color.mainYellowLow, R.color.messageIndicator)
            refreshView.setOnRefreshListener(this@FollowerAndFollowingActivity)
            adapter.loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
        }
    }

    /**
     * No request is made when afterId is empty or the view model reports no more data.
     */
    private val onLoadMoreListener = OnLoadMoreListener {
        if (!TextUtils.isEmpty(viewModel.afterId) && viewModel.hasMoreData) {
            viewModel.getUserFollowList(userId, fromType, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        intent?.getBundleExtra("intent-bundle-data")?.also {
            val uid = it.getString("key_intent_user_id")
            val from = it.getString("data")
            if (uid != null) {
                userId = uid
            }
            if (from != null) {
                fromType = when(from) {
                    FOLLOWER -> 1
                    FOLLOWING -> 0
                    else -> -1
                }
            }
        }

        // init must run before observe, because the observers use the adapter's load-more module
        // and the first request is issued at the end of observe.
        init()
        observe()
    }

    private fun observe() {

        viewModel.state.observe(this) {
            pageStateManager.switchState(it)
        }

        viewModel.model.observe(this) { model ->
            if (TextUtils.isEmpty(viewModel.afterId)) { // 下拉刷新或者首次加载，替换全部数据
                // Code 0 is success; any other code shows the server-error state instead of the
                // list.
                if (model.code == 0) {
                    val list = model.data.list
                    if (list.isNullOrEmpty()) {
                        pageStateManager.switchState(LoadDataState.empty())
                    } else {
                        adapter.setData(list)
                    }
                } else {
                    pageStateManager.switchState(LoadDataState.serverError())
                }
            } else { // 上拉加载更多
                // A later-page result is appended only while a load-more is in progress; otherwise
                // its items are dropped. The has-more check below still runs.
                if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                    model.data.list?.also {
                        adapter.appendData(it.toMutableList())
                    }
                }
            }
            viewModel.checkHasMoreData(model)
            // If the view model reports no more data, load-more is switched off so scrolling to
            // the end makes no further requests.
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreData

            finishRefresh()
        }

        viewModel.modelItem.observe(this) {
            // A null result skips the row update, but the follow-count refresher below is still
            // notified.
            it?.also { item ->
                val position = adapter.data.indexOf(item).takeIf { index -> index >= 0 } ?: adapterPosition
                adapter.notifyFollowStatusChanged(position, item.follow_status)
            }

            //通知刷新关注数和粉丝数
            FollowerFollowingCntRefresher.get().countChange(true)
        }

        // The first load omits the third argument, so the view model's default applies.
        viewModel.getUserFollowList(userId, fromType)
    }

    override fun onRefresh() {
        // The flag is set before the request so that the model observer later stops the pull
        // spinner.
        isPullToRefresh = true
        viewModel.refreshList(userId, fromType)
    }

    /**
     * @param userId 用户Id
     */
    private fun userFollow(followStatus: Int, userId: String, item: FollowerAndFollowingModel.Data.Item) {
        // The userId parameter shadows the field: it is the tapped user's id, not the profile
        // owner's. The body is {"follow_user_id": id, "follow_type": followStatus}.
        val json = JSONObject().put("follow_user_id", userId).put("follow_type", followStatus)
        val requestBody = json.toString().toRequestBody(MediaTypeUtil.jsonMediaType())
        viewModel.userFollow(KeyValueUtil.getCSRFToken(), requestBody, item)
    }
}
