/*
 * Shows one user's posts as a pull-to-refresh list that loads more pages as the user scrolls. The
 * user id comes from the fragment arguments and goes to UserCenterViewModel, whose state LiveData
 * drives PageStateManager's loading, empty and error views, and whose userPosts LiveData fills
 * HomeListAdapter. The view model's userPostsAfterId cursor decides whether a response replaces
 * the list or is appended to it. The adapter calls back here for comment, like and share taps, and
 * EventBus vote changes update the shown votes.
 */
package com.mi.global.pocobbs.ui.me

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.facebook.CallbackManager
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.adapter.payload.PayloadType
import com.mi.global.pocobbs.databinding.FragmentUserPostsBinding
import com.mi.global.pocobbs.event.VoteChangeEvent
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.base.BaseFragment
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.view.ShareDialog
import com.mi.global.pocobbs.viewmodel.UserCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class UserPostsFragment : Hilt_UserPostsFragment(), SwipeRefreshLayout.OnRefreshListener, HomeListAdapter.OnMenuItemClickListener {
    private lateinit var binding: FragmentUserPostsBinding
    /**
     * Created on first use, so it needs the fragment to be attached; the cast throws if the host
     * activity is not a BaseActivity.
     */
    private val adapter: HomeListAdapter by lazy {
        HomeListAdapter(
            requireActivity() as BaseActivity,
            fromPage = "personalpage-posts"
        )
    }
    private val viewModel by viewModels<UserCenterViewModel>()
    private val shareDialog: ShareDialog by lazy {
        ShareDialog(requireActivity())
    }
    /**
     * Stays empty when the "userId" argument is missing, and then no data is requested at all.
     */
    private var userId: String? = ""
    // Built from the binding of each new view in onViewCreated, so it must not be touched before then.
    private lateinit var pageStateManager: PageStateManager
    /**
     * Asks for the next page only while a cursor exists and more posts remain; getData(false)
     * skips the cache.
     */
    private val onLoadMoreListener = OnLoadMoreListener {
        if (!TextUtils.isEmpty(viewModel.userPostsAfterId) && viewModel.hasMoreUserPosts) {
            getData(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        pageStateManager = PageStateManager(binding.loadingView.root, binding.swipeRefreshLayout, adapter, null, R.string.str_no_posts)
        userId = arguments?.getString("userId", "")
        // With no user id, the listeners and observers are never set up, so the page stays in
        // whatever state PageStateManager starts in.
        if (!TextUtils.isEmpty(userId)) {
            initViews()
            observe()
            getData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserPostsBinding.inflate(inflater)
        // Each view gets one registration here and one matching unregistration in onDestroyView,
        // so a recreated view never subscribes twice.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onRefresh() {
        // Clearing the cursor makes the observer treat the response as a first page and replace
        // the list instead of appending to it.
        viewModel.hasMoreUserPosts = true
        viewModel.userPostsAfterId = ""
        getData(false)
    }


    private fun initViews() {
        binding.swipeRefreshLayout.setColorSchemeResources(*swipeRefreshColorRes)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        adapter.onMenuItemClickListener = this
        adapter.loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
    }

    private fun getData(useCache: Boolean = true) {
        // The non-null assertion relies on getData being reached only after onViewCreated has
        // checked that userId is non-empty.
        viewModel.getUserPosts(userId!!, useCache)
    }

    private fun observe() {
        viewModel.state.observe(viewLifecycleOwner) {
            pageStateManager.switchState(it)
        }
        viewModel.userPosts.observe(viewLifecycleOwner) { data ->
            when {
                // The cursor is read before checkHasMoreUserPosts runs below; an empty cursor
                // marks a first page, either the initial load or a refresh.
                TextUtils.isEmpty(viewModel.userPostsAfterId) -> {
                    if (data.code == 0) {
                        if (data.data?.records.isNullOrEmpty()) {
                            viewModel.state.value = LoadDataState.empty()
                        } else {
                            adapter.setData(data, null)
                        }
                    } else {
                        viewModel.state.value = LoadDataState.serverError()
                    }
                }
                // A later page is appended only when the load-more module started the request;
                // otherwise neither branch applies and the data is not shown.
                adapter.loadMoreModule.isLoading -> {
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.appendData(data)
                }
            }
            viewModel.checkHasMoreUserPosts(data)
            // Turns off load-more at the end of the list, so onLoadMoreListener stops firing.
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreUserPosts
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onCommentClicked(data: HomeFeedListModel.Data.Record) {
        val bundle = Bundle()
        bundle.putInt("aid", data.aid)
        PostDetailActivity.openAnchorComment(requireContext(), bundle)
    }

    override fun onThumbClicked(data: HomeFeedListModel.Data.Record, position: Int) {
        (requireActivity() as? BaseActivity)?.thumbThread(data.aid, data.like) {
            data.like = !data.like
            // The count follows the new like flag: like false with like_cnt 5 becomes true with 6,
            // and tapping again gives false with 5.
            data.like_cnt += if (!data.like) -1 else 1
            adapter.updateState(data, PayloadType.LIKE)
        }
    }


    override fun onShareClicked(data: HomeFeedListModel.Data.Record, position: Int) {
        shareDialog.apply {
            //设置分享数据
            setShareTitle(data.title)
            setShareText(data.text_content)
            setShareUrl(LinkManager.getPostH5Link(data.aid))
            //设置帖子信息
            setAid(data.aid)
            setThreadInfo(data)
        }.setCallbackManager(CallbackManager.Factory.create()).showDialog {
            if (it) {
                // Removes the row at the position that was tapped when the dialog reports true.
                adapter.removeItemAt(position = position)
            }
        }
    }

    /**
     * Delivered on the main thread because the handler changes adapter items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoteChanged(event: VoteChangeEvent) {
        adapter.refreshVote(event.vote)
    }
}
