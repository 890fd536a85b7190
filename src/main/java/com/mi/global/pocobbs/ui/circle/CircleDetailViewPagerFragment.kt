/*
 * Shows one sorted tab of a board's post feed, either "hot" or "latest", chosen by the "index"
 * argument. Paging state is read from the fragment-scoped CircleViewModel (hotAfterId,
 * latestAfterId, hasMoreHot, hasMoreLatest, hasMoreData). An empty cursor marks a first-page
 * result, which replaces the list; a non-empty cursor appends a page. The hot tab loads as soon as
 * its view is created. The latest tab waits for lazyLoadData. Vote changes arrive over EventBus,
 * and the host CircleDetailActivity is told when a refresh has finished.
 */
package com.mi.global.pocobbs.ui.circle

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.adapter.payload.PayloadType
import com.mi.global.pocobbs.databinding.FragmentCircleDetailViewPagerBinding
import com.mi.global.pocobbs.event.VoteChangeEvent
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.viewmodel.CircleViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CircleDetailViewPagerFragment : Hilt_CircleDetailViewPagerFragment() {
    /**
     * viewModels() scopes this to the fragment, so each tab keeps its own cursors and lists.
     */
    private val viewModel: CircleViewModel by viewModels()

    private lateinit var binding: FragmentCircleDetailViewPagerBinding

    private var sortType: String = ""

    private var isLazyLoaded: Boolean = false

    private val adapter: HomeListAdapter by lazy {
        HomeListAdapter(requireActivity() as BaseActivity, null, false, "subforumpage")
    }

    private val pageStateManager: PageStateManager by lazy {
        PageStateManager(
            binding.loadingView.root,
            binding.recyclerView,
            adapter,
            null, R.string.str_no_posts_first
        )
    }

    /**
     * Requests the next page only when the active tab's cursor is non-empty and more data is
     * reported. For example, "latest" with latestAfterId "" sends no request.
     */
    private val onLoadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        val afterId: String?
        val hasMore = if (sortType == "hot") {
            afterId = viewModel.hotAfterId
            viewModel.hasMoreHot
        } else {
            afterId = viewModel.latestAfterId
            viewModel.hasMoreLatest
        }

        if (!TextUtils.isEmpty(afterId) && hasMore) {
            viewModel.getCircleDetailContentList(false, viewModel.boardId, sortType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCircleDetailViewPagerBinding.inflate(inflater)
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifecycle. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgs()
        val activity = requireActivity()

        adapter.loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
        binding.recyclerView.setAdapter(adapter)

        if(activity is CircleDetailActivity) adapter.onMenuItemClickListener = activity
    }

    private fun getArgs() {
        // A missing argument gives board 0.
        viewModel.boardId = arguments?.getInt("boardId", 0) ?: 0
        binding.recyclerView.addOnScrollListener(onRecyclerViewVerticalScrollListener)
        // Any index other than 0 or 1 leaves sortType empty, so no observers are attached and no
        // eager load runs.
        when (arguments?.getInt("index", -1)) {
            0 -> {
                sortType = "hot"
            }
            1 -> {
                sortType = "latest"
            }
        }

        if (!TextUtils.isEmpty(sortType)) observe()

        // Only the hot tab loads immediately. Setting isLazyLoaded stops a later lazyLoadData call
        // from fetching the same first page again.
        if (sortType == "hot") {
            viewModel.getCircleDetailContentList(true, viewModel.boardId, sortType)
            isLazyLoaded = true
        }
    }

    private fun observe() {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { pageStateManager.switchState(it) }

        if (sortType == "hot") {
            viewModel.circleDetailHotContentList.observe(viewLifecycleOwner) {
                showData(it)
            }
        } else {
            viewModel.circleDetailLatestContentList.observe(viewLifecycleOwner) {
                showData(it)
            }
        }

    }

    private fun showData(model: HomeFeedListModel) {
        // An empty cursor for the active tab means the result is a first page or a refresh, so the
        // list is replaced.
        if (TextUtils.isEmpty(
                if (sortType == "hot") {
                    viewModel.hotAfterId
                } else {
                    viewModel.latestAfterId
                }
            )
        ) {
            // Code 0 with records shows them, code 0 with no records shows the empty state, and
            // any other code shows the server-error state.
            if (model.code == 0 && !model.data?.records.isNullOrEmpty()) {
                binding.recyclerView.isVisible = true
                adapter.setData(model, null)
            } else if (model.code == 0) {
                pageStateManager.switchState(LoadDataState.empty())
            } else {
                pageStateManager.switchState(LoadDataState.serverError())
            }

        } else if (adapter.loadMoreModule.isLoading) {
            adapter.loadMoreModule.loadMoreComplete()
            adapter.appendData(model)
        }

        // Runs after the list update, and the load-more switch below reads the hasMoreData value
        // it produces.
        viewModel.checkHasMoreThreadsInCircle(model)

        adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreData
        // Ends the host's pull-to-refresh animation whether the result was shown, empty or an
        // error.
        val activity = requireActivity()
        if (activity is CircleDetailActivity) {
            activity.finishRefresh()
        }
    }

    /**
     * Loads the first page at most once per fragment instance. The isAdded check skips the call
     * while the fragment is not attached to an activity.
     */
    fun lazyLoadData() {
        if (!isLazyLoaded && isAdded) {
            viewModel.getCircleDetailContentList(true, viewModel.boardId, sortType)
            isLazyLoaded = true
        }
    }

    /**
     * Clearing the active tab's cursor makes showData treat the next result as a replacement. Any
     * exception is swallowed, so a failed refresh leaves the page as it was.
     */
    fun refreshPage() {
        try {
            if (isAdded) {
                if (sortType == "hot") {
                    viewModel.hotAfterId = ""
                } else {
                    viewModel.latestAfterId = ""
                }
                viewModel.getCircleDetailContentList(false, viewModel.boardId, sortType)
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Updates the record's like state through a LIKE payload rather than rebinding the whole item.
     */
    fun notifyItemChanged(position: Int, data: HomeFeedListModel.Data.Record) =
        adapter.updateState(data, PayloadType.LIKE)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoteChanged(e: VoteChangeEvent) {
        adapter.refreshVote(e.vote)
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int, boardId: Int): CircleDetailViewPagerFragment {
            val fragment = CircleDetailViewPagerFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putInt("boardId", boardId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
