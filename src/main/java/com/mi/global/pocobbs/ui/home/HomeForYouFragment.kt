/*
 * Shows the personalised home feed in a RecyclerView with pull-to-refresh and load-more paging,
 * fed by LiveData from HomeForYouViewModel. onViewCreated attaches the observers and asks for the
 * first page. Each delivered page either replaces the list or is appended, depending on whether
 * the view model's afterId cursor is empty. Swipe, login and logout clear that cursor and reload.
 * Screen-reader and touch-exploration state is tracked to pause the banner auto-loop, and every
 * listener registered in onCreateView is removed in onDestroyView.
 */
package com.mi.global.pocobbs.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.CallbackManager
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.adapter.payload.PayloadType
import com.mi.global.pocobbs.databinding.FragmentHomeForYouBinding
import com.mi.global.pocobbs.event.VoteChangeEvent
import com.mi.global.pocobbs.model.EmptyModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.HomeListItemWrapper
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.ui.MainActivity
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.talkBack.TalkBackHelper
import com.mi.global.pocobbs.view.ShareDialog
import com.mi.global.pocobbs.viewmodel.HomeForYouViewModel
import login.LoginManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeForYouFragment : Hilt_HomeForYouFragment(), SwipeRefreshLayout.OnRefreshListener,
    HomeListAdapter.OnMenuItemClickListener, LoginManager.LoginStateListener,
    AccessibilityManager.AccessibilityStateChangeListener,
    AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Reassigned on every onCreateView, so it always points at the current view hierarchy.
     */
    private lateinit var binding: FragmentHomeForYouBinding
    private val viewModel by viewModels<HomeForYouViewModel>()
    /**
     * Lazy and fragment-scoped, so one adapter outlives view recreation; the host activity must be
     * a BaseActivity or the cast throws.
     */
    private val adapter by lazy {
        HomeListAdapter(requireActivity() as BaseActivity,
            fromPage = "feed-for you")
    }
    private val shareDialog by lazy { ShareDialog(requireActivity()) }

    /**
     * Built in onViewCreated so it always holds the current binding's views.
     */
    private lateinit var pageStateManager: PageStateManager

    /**
     * Seeded from TalkBackHelper when the view is created and then kept current by both
     * accessibility callbacks; it decides banner handling in setData and on resume.
     */
    private var isTalkBackActive = false
    /**
     * Shows the to-top icon once the first visible item index exceeds 3, but only while
     * MainActivity is showing HomeFragment; for example index 4 shows it and index 3 resets the
     * tab icons.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            recyclerView.layoutManager?.let {
                if (it is LinearLayoutManager) {
                    val firstPosition = it.findFirstVisibleItemPosition()
                    val activity = requireActivity()
                    if (activity is MainActivity) {
                        if (activity.currentFragment is HomeFragment) {
                            if (firstPosition > 3) {
                                activity.showToTopIcon()
                            } else {
                                activity.resetHomeTabIcons()
                            }
                        }

                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeForYouBinding.inflate(inflater)
        // Each registration here is matched by an unregister in onDestroyView, so a recreated view
        // never registers twice.
        EventBus.getDefault().register(this)
        LoginManager.addLoginStateListener(this)
        isTalkBackActive = TalkBackHelper.isScreenReader(requireContext())
        TalkBackHelper.registerTalkBackStateListener(requireContext(), this)
        TalkBackHelper.registerTouchExplorationStateChangeListener(requireContext(), this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageStateManager = PageStateManager(
            binding.loadingView.root,
            binding.swipeRefreshLayout,
            adapter,
            null, R.string.str_no_recommended_content
        )
        // Observers are attached before the initial getHomeData call below, so the first result
        // always reaches them.
        observe()
        adapter.onMenuItemClickListener = this

        adapter.loadMoreModule.setOnLoadMoreListener {
            refreshOnLoadMore()
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.swipeRefreshLayout.setColorSchemeResources(*swipeRefreshColorRes)
        binding.recyclerView.addOnScrollListener(onScrollListener)
        binding.recyclerView.adapter = adapter
        // Differs from the swipe refresh call only in its first argument; load-more passes false
        // for both.
        viewModel.getHomeData(true, true)

    }

    private fun observe() {
        viewModel.state.observe(viewLifecycleOwner) {
            pageStateManager.switchState(it)
        }

        // Every page arrives here, so the refresh spinner is cleared regardless of which request
        // produced it.
        viewModel.getHomeFeedListModel().observe(viewLifecycleOwner) { model ->
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }

            // An empty cursor marks a first page: the whole list is replaced with posts plus the
            // current banner value.
            if (TextUtils.isEmpty(viewModel.afterId)) {
                adapter.setData(model,
                    banners = viewModel.getHomeBannerListModel().value,
                    isTalkBackActive)
                // Nothing at all, neither banners nor posts, switches the page to its empty state
                // instead of an empty list.
                if (adapter.data.isEmpty()) {
                    viewModel.state.value = LoadDataState.empty()
                } else {
                    // first page has banners but no posts: show an empty-posts hint
                    if (model.data?.records.isNullOrEmpty()) {
                        adapter.addData(HomeListItemWrapper(
                            HomeListItemWrapper.TYPE_THREAD_NO_DATA, null, null, null, null,
                            EmptyModel(null, requireActivity().getString(R.string.str_no_posts_first))))
                    }
                }
            } else {
                // A later page is appended only while a load-more is in flight; a result arriving
                // without one is not added.
                if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.appendData(model)
                }
            }
            // Recomputed from every page, so load-more is turned off as soon as the view model
            // reports no further data.
            viewModel.checkHasMoreData(model)
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreData
        }
    }

    override fun onCommentClicked(data: HomeFeedListModel.Data.Record) {
        // go to thread details

        val b = Bundle()
        b.putInt("aid", data.aid)
        PostDetailActivity.openAnchorComment(requireContext(), b)
    }

    /**
     * Clearing the cursor makes the observer treat the next result as a first page and replace the
     * list.
     */
    override fun onRefresh() {
        viewModel.afterId = ""
        viewModel.getHomeData(false, true)
    }

    private fun refreshOnLoadMore() {
        // Load-more runs only when a cursor exists and more data is reported, so it never
        // re-requests the first page.
        if (!TextUtils.isEmpty(viewModel.afterId) && viewModel.hasMoreData) {
            viewModel.getHomeData(false, false)
        }

    }

    private fun refreshOnLogin() {
        onRefresh()
    }

    private fun refreshOnLogout() {
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoteChanged(e: VoteChangeEvent) {
        val vote = e.vote
        adapter.refreshVote(vote)
    }

    fun onInvalidAuthonToken() {

    }

    /**
     * Login callbacks are posted to the UI thread; when the fragment is detached, activity is null
     * and nothing runs.
     */
    override fun onLogout() {
        activity?.runOnUiThread { refreshOnLogout() }
    }

    override fun onLogin(xToken: String?, gmtExpired: String?, accountId: String?) {
        activity?.runOnUiThread { refreshOnLogin() }
    }

    /**
     * Enabled stops the banner auto-loop and disabled restarts it; the flag is stored for later
     * resumes.
     */
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        changeBannerStatue(enabled)
        isTalkBackActive = enabled
    }

    private fun changeBannerStatue(enabled: Boolean) {
        if (enabled) {
            adapter.bannerStopLoop()
        } else {
            adapter.bannerStartLoop()
        }
    }

    /**
     * Reapplies the banner loop state, since accessibility may have changed while the fragment was
     * paused.
     */
    override fun onResume() {
        super.onResume()
        changeBannerStatue(isTalkBackActive)
    }

    /**
     * The timer is released only here because the adapter outlives the view; onDestroyView merely
     * stops the loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.releaseBannerTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.bannerStopLoop()
        // Unregisters everything added in onCreateView.
        EventBus.getDefault().unregister(this)
        LoginManager.removeLoginStateListener(this)
        TalkBackHelper.unregisterTalkBackStateListener(requireContext(), this)
        TalkBackHelper.unregisterTouchExplorationStateChangeListener(requireContext(), this)
    }

    /**
     * A fresh CallbackManager is created for each share; when the dialog reports true, the item at
     * that position is removed.
     */
    override fun onShareClicked(data: HomeFeedListModel.Data.Record, position: Int) {
        shareDialog.setShareTitle(data.title)
            .setShareText(data.text_content)
            .setShareUrl(LinkManager.getPostH5Link(data.aid))
            .setAid(data.aid)
            .setThreadInfo(data)
            .setCallbackManager(CallbackManager.Factory.create())
            .showDialog {
                if (it) {
                    adapter.removeItemAt(position)
                }
            }
    }

    override fun onThumbClicked(data: HomeFeedListModel.Data.Record, position: Int) {
        (requireActivity() as? BaseActivity)?.let {
            // The current like flag is sent, and the local model is toggled only in the success
            // callback; for example like false with like_cnt 10 becomes true with 11, then a LIKE
            // payload redraws just that row.
            it.thumbThread(data.aid, data.like) {
                data.like = !data.like
                data.like_cnt = if (!data.like) data.like_cnt - 1 else data.like_cnt + 1
                adapter.updateState(data, PayloadType.LIKE)
            }
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        changeBannerStatue(enabled)
        isTalkBackActive = enabled
    }

    /**
     * Scrolls to the top first, so the reloaded first page is shown from its start.
     */
    fun refresh() {
        binding.recyclerView.scrollToPosition(0)
        onRefresh()
    }
}
