/*
 * Shows the home feed of posts from followed users and switches between three states: a paged list
 * with pull-to-refresh, an empty view with horizontal recommended-user cards, and a login prompt.
 * Results flow from HomeFollowingViewModel LiveData into the observers set up in observe(), which
 * choose a state from whether afterId is empty and whether records came back. Login callbacks and
 * EventBus follow and vote events either reload the data or patch the adapter. Both listeners are
 * registered in onCreateView and removed in onDestroyView, so callbacks arrive only while the view
 * exists.
 */
package com.mi.global.pocobbs.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.facebook.CallbackManager
import com.mi.global.pocobbs.adapter.HomeInterestedGridAdapter
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.adapter.payload.PayloadType
import com.mi.global.pocobbs.databinding.FragmentHomeFollowingBinding
import com.mi.global.pocobbs.event.FollowUserEvent
import com.mi.global.pocobbs.event.VoteChangeEvent
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.ui.MainActivity
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.ShareDialog
import com.mi.global.pocobbs.viewmodel.HomeFollowingViewModel
import dagger.hilt.android.AndroidEntryPoint
import login.LoginManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class HomeFollowingFragment : Hilt_HomeFollowingFragment(),
    SwipeRefreshLayout.OnRefreshListener, LoginManager.LoginStateListener,
    HomeListAdapter.OnMenuItemClickListener {

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FragmentHomeFollowingBinding

    private val viewModel: HomeFollowingViewModel by viewModels()

    /**
     * The host activity must be a BaseActivity or this cast throws. Because the adapter is lazy,
     * onRefreshRecommendUsers, declared further down, is already set by the time the adapter is
     * built.
     */
    private val adapter: HomeListAdapter by lazy {
        HomeListAdapter(requireActivity() as BaseActivity, fromPage = "feed-following", clickListener = onRefreshRecommendUsers)
    }

    private val shareDialog: ShareDialog by lazy {
        ShareDialog(requireActivity())
    }

    private val homeInterestedGridAdapter: HomeInterestedGridAdapter by lazy {
        HomeInterestedGridAdapter(requireActivity())
    }


    /**
     * getData and onLogin pass true to getHomeFollowingListData, while onRefresh and load-more
     * pass false.
     */
    private fun getData() {
        if (isLogin()) {
            viewModel.getHomeFollowingListData(true)
        } else {
            showNotLoginView()
        }
    }

    private fun observe() {
        viewModel.isEmbeddedLoadingShown.observe(viewLifecycleOwner) { shown ->
            binding.loadingView.root.isVisible = shown
        }
        // An empty afterId means the result is treated as a first page: the list is replaced, or
        // the empty view is shown if there are no records. Otherwise the page is appended only
        // while load-more is running, so a result that arrives without a pending load-more only
        // updates the has-more flag.
        viewModel.homeFollowingList.observe(viewLifecycleOwner) { data ->
            if (binding.swipeRefreshLayout.isRefreshing) {
                // Any list result ends the pull-to-refresh spinner, whichever branch follows.
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (TextUtils.isEmpty(viewModel.afterId)) {
                if (data.data?.records.isNullOrEmpty()) {
                    showEmptyFollowView()
                } else {
                    showDataView()
                    adapter.setData(data, viewModel.recommendUserList.value)
                }
            } else if (adapter.loadMoreModule.isLoading) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.appendData(data)
            }
            // Recomputed from every page, so load-more turns off as soon as a page reports that no
            // more data follows.
            viewModel.checkHasMoreData(data)
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreData
        }

        // Recommended users go to the empty-view cards while that view is visible, and to the feed
        // adapter otherwise.
        viewModel.recommendUserList.observe(viewLifecycleOwner) {
            if (binding.emptyView.root.isVisible) {
                homeInterestedGridAdapter.setData(it)
            } else {
                adapter.setRecommendUsers(it)
            }
        }

        // Called after all observers are attached, so the first result is not missed.
        getData()
    }

    private val onRefreshRecommendUsers = View.OnClickListener {
        viewModel.getRecommendUsers()
    }

    /**
     * Fetches only when a cursor exists and more data is expected, so a load-more on an empty
     * cursor does nothing.
     */
    private val onLoadMoreListener = OnLoadMoreListener {
        if (!viewModel.afterId.isNullOrEmpty() && viewModel.hasMoreData) {
            viewModel.getHomeFollowingListData(false)
        }
    }

    /**
     * Runs on each non-empty first page and on login. It wires the paging, menu and refresh
     * listeners before attaching the adapter.
     */
    private fun showDataView() {
        adapter.loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
        adapter.onMenuItemClickListener = this@HomeFollowingFragment
        binding.swipeRefreshLayout.setColorSchemeResources(*swipeRefreshColorRes)
        binding.swipeRefreshLayout.setOnRefreshListener(this@HomeFollowingFragment)
        binding.swipeRefreshLayout.isVisible = true
        binding.emptyView.followingEmptyLayout.isVisible = false
        binding.loginView.homeFollowingNotLoginView.isVisible = false
        binding.recyclerView.addOnScrollListener(onScrollListener)
        binding.recyclerView.adapter = adapter
    }

    // Shows the back-to-top icon on the home tab once the list has scrolled past the first items
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            when (val layoutManger = recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    // For example, if the first visible item is 4, the to-top icon appears, and at
                    // 3 the tab icons are reset. This happens only while MainActivity's current
                    // fragment is a HomeFragment.
                    val pos = layoutManger.findFirstVisibleItemPosition()
                    when (val activity = requireActivity()) {
                        is MainActivity -> {
                            when (activity.currentFragment) {
                                is HomeFragment -> {
                                    if (pos > 3) {
                                        activity.showToTopIcon()
                                    } else activity.resetHomeTabIcons()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showEmptyFollowView() {
        // The empty layout becomes visible before getRecommendUsers is called, so the
        // recommendUserList observer sends the result to homeInterestedGridAdapter and not to the
        // feed adapter.
        binding.emptyView.followingEmptyLayout.isVisible = true
        binding.loginView.homeFollowingNotLoginView.isVisible = false
        binding.swipeRefreshLayout.isVisible = false
        binding.emptyView.emptyFollowingInterestedRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = homeInterestedGridAdapter
        }
        viewModel.getRecommendUsers()
        binding.emptyView.emptyFollowingRefreshButton.setTalkBackBtnType()
        binding.emptyView.emptyFollowingRefreshButton.setOnClickListener {
            viewModel.getRecommendUsers()
        }
    }

    private fun showNotLoginView() {
        binding.swipeRefreshLayout.isVisible = false
        binding.emptyView.followingEmptyLayout.isVisible = false
        binding.loginView.homeFollowingNotLoginView.isVisible = true
        binding.loginView.loginButton.setOnClickListener {
            toLogin()
        }
        binding.loginView.loginButton.setTalkBackBtnType()
    }


    /**
     * Opens the post detail anchored at its comments, passing only the post's aid.
     */
    override fun onCommentClicked(data: HomeFeedListModel.Data.Record) {
        PostDetailActivity.openAnchorComment(requireContext(), Bundle().apply {
            putInt("aid", data.aid)
        })
    }

    /**
     * On success, the callback flips the local like state and adjusts the count. For example,
     * like=false with like_cnt=10 becomes like=true with like_cnt=11. The LIKE payload then
     * rebinds only that item.
     */
    override fun onThumbClicked(data: HomeFeedListModel.Data.Record, pos: Int) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.thumbThread(data.aid, data.like) {
                data.like = !data.like
                data.like_cnt += if (!data.like) -1 else 1
                adapter.updateState(data, PayloadType.LIKE)
            }
        }
    }

    /**
     * Each share creates a new CallbackManager. When the dialog reports true, the item at pos is
     * removed from the list.
     */
    override fun onShareClicked(data: HomeFeedListModel.Data.Record, pos: Int) {
        shareDialog
            .setShareTitle(data.title)
            .setShareText(data.text_content)
            .setShareUrl(LinkManager.getPostH5Link(data.aid))
            .setAid(data.aid)
            .setThreadInfo(data)
            .setCallbackManager(CallbackManager.Factory.create())
            .showDialog { isSuccess->
                if (isSuccess) {
                    adapter.removeItemAt(pos)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, and the login and EventBus listeners are registered here.
        binding = FragmentHomeFollowingBinding.inflate(inflater)
        LoginManager.addLoginStateListener(this)
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registration in onCreateView, so no event or login callback touches the
        // binding of a destroyed view.
        EventBus.getDefault().unregister(this)
        LoginManager.removeLoginStateListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
    }

    /**
     * Clearing both cursors makes the observer treat the response as a first page, so the adapter
     * data is replaced and the spinner stops.
     */
    override fun onRefresh() {
        viewModel.afterId = ""
        viewModel.recommendUserAfterId = ""
        viewModel.getHomeFollowingListData(false)
    }

    /**
     * Scrolls to the top first, so the reloaded first page is shown from its start.
     */
    fun refresh() {
        binding.recyclerView.scrollToPosition(0)
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFollowStateChanged(event: FollowUserEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoteChanged(event: VoteChangeEvent) {
        adapter.refreshVote(event.vote)
    }

    /**
     * Wrapped in runOnUiThread because it changes views. If the fragment has no activity, the
     * block is skipped.
     */
    override fun onLogin(name: String?, auth: String?, id: String?) {
        activity?.runOnUiThread {
            showDataView()
            viewModel.getHomeFollowingListData(true)
        }
    }

    /**
     * The empty view is hidden here, so the recommended users fetched next are sent to the feed
     * adapter by the observer.
     */
    override fun onLogout() {
        activity?.runOnUiThread {
            showNotLoginView()
            viewModel.getRecommendUsers()
        }
    }

    fun onInvalidAuthonToken() {
    }
}
