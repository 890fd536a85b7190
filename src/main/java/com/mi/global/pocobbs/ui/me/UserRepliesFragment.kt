/*
 * Shows one user's replies as a paged list. onViewCreated reads the userId argument and calls
 * observe only when it is non-empty. observe subscribes to the view model's state and reply
 * LiveData, then requests the first page. Each response either fills the adapter as the first page
 * or is appended after a load-more. The view model then decides whether more pages remain.
 */
package com.mi.global.pocobbs.ui.me

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.UserRepliesAdapter
import com.mi.global.pocobbs.databinding.FragmentUserCenterTabListBinding
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.viewmodel.UserCenterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserRepliesFragment : Hilt_UserRepliesFragment() {

    private lateinit var binding: FragmentUserCenterTabListBinding

    private val viewModel: UserCenterViewModel by viewModels()

    private val adapter by lazy { UserRepliesAdapter() }

    private var userId: String? = ""

    /**
     * Lazy so that the lateinit binding is first read after onCreateView has assigned it; earlier
     * access would throw.
     */
    private val pageStateManager: PageStateManager by lazy {
        PageStateManager(
            binding.loadingView.root,
            binding.userCenterPostsList,
            adapter,
            null, R.string.str_no_comments_yet
        )
    }

    // Loads the next page only while paging is under way and more replies exist
    private val onLoadMoreListener = OnLoadMoreListener {
        if (!TextUtils.isEmpty(viewModel.replyAfter) && viewModel.hasMoreReply) {
            getData(false)
        }
    }

    private fun observe() {
        viewModel.state.observe(viewLifecycleOwner) {
            pageStateManager.switchState(it)
        }
        viewModel.userReplyModel.observe(viewLifecycleOwner) {
            // An empty replyAfter cursor marks a first-page response. A missing or empty
            // comment_list shows the no-comments state, and a non-zero code shows a server error.
            if (TextUtils.isEmpty(viewModel.replyAfter)) {
                if (it.code == 0) {
                    val replies = it.data?.comment_list
                    if (null == replies || replies.isEmpty()) {
                        pageStateManager.switchState(LoadDataState.empty())
                    } else {
                        adapter.setData(replies)
                    }
                } else {
                    pageStateManager.switchState(LoadDataState.serverError())
                }
            } else {
                // Rows are appended only while a load-more is pending, so a response that arrives
                // without one adds nothing.
                if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                    val replies = it.data?.comment_list
                    replies?.let { list ->
                        adapter.appendData(list.toMutableList())
                    }
                }
            }
            // This runs for every response, so hasMoreReply and the load-more switch follow the
            // latest page. The end view is shown only when the list already has rows.
            viewModel.checkHasMoreReply(it)
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreReply
            if (!viewModel.hasMoreReply && adapter.data.size > 0) {
                adapter.showEndView()
            }
        }
        getData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserCenterTabListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userId = arguments?.getString("userId", "")
        adapter.loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
        binding.userCenterPostsList.adapter = adapter
        if (userId?.isNotEmpty() == true) observe()
    }

    /**
     * The default force-unwraps userId. observe, the only caller, runs only after onViewCreated
     * has found it non-empty.
     */
    private fun getData(isRefresh: Boolean = true, userId: String = this.userId!!) {
        viewModel.getUserRepliesList(isRefresh, userId)
    }
}
