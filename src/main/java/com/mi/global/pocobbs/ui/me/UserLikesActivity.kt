/*
 * Shows a paged list of liked posts with pull-to-refresh, load-more, and like, comment and share
 * actions on each item. The view model fetches pages and publishes both a load state and each page
 * result. The page observer uses the view model's afterId to tell a first page (which replaces the
 * list) from a later one (which is appended). After each page, the view model's hasMoreData
 * decides whether load-more stays enabled.
 */
package com.mi.global.pocobbs.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.facebook.CallbackManager
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.adapter.HomeListAdapter.OnMenuItemClickListener
import com.mi.global.pocobbs.adapter.payload.PayloadType
import com.mi.global.pocobbs.databinding.ActivityLikeBinding
import com.mi.global.pocobbs.model.HomeFeedListModel.Data.Record
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.view.ShareDialog
import com.mi.global.pocobbs.viewmodel.UserLikeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserLikesActivity : Hilt_UserLikesActivity(), OnRefreshListener, OnMenuItemClickListener {

    private val viewBinding by lazy { ActivityLikeBinding.inflate(layoutInflater) }
    private val adapter by lazy {
        HomeListAdapter(this, fromPage = "user_likes")
    }
    private val viewModel by viewModels<UserLikeViewModel>()

    private val shareDialog by lazy { ShareDialog(this) }

    /**
     * Built lazily on first use, from the loading layout, the swipe layout and the adapter;
     * R.string.str_no_likes is the text it is given for the empty state.
     */
    private val pageStateManager by lazy {
        val mPageStateLayout = viewBinding.loadingView.root
        val srlRefresh: SwipeRefreshLayout = viewBinding.swipeRefreshLayout

        PageStateManager(mPageStateLayout, srlRefresh, adapter, null, R.string.str_no_likes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initView()
        observe()
    }

    private fun initView() {
        viewBinding.recyclerView.adapter = adapter
        adapter.onMenuItemClickListener = this

        viewBinding.titleBar.setTitle(R.string.str_me_likes)
        viewBinding.swipeRefreshLayout.setColorSchemeResources(*swipeRefreshColorRes)
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
    }

    private fun observe() {
        viewModel.state.observe(this) {
            pageStateManager.switchState(it)
        }

        // Every page result ends any running pull-to-refresh spinner. It is then routed by afterId
        // and ends by updating the load-more flag.
        viewModel.homeFeedListModel.observe(this) { homeFeedListModel ->
            if (viewBinding.swipeRefreshLayout.isRefreshing) {
                viewBinding.swipeRefreshLayout.isRefreshing = false
            }
            // An empty afterId marks a first page. A code of 0 with records replaces the adapter
            // data. A code of 0 with no records shows the empty state, and any other code shows
            // the server error state.
            if (TextUtils.isEmpty(viewModel.afterId)) {
                if (homeFeedListModel.code == 0 && !homeFeedListModel.data?.records.isNullOrEmpty()) {
                    adapter.setData(homeFeedListModel)
                } else {
                    pageStateManager.switchState(
                        if (homeFeedListModel.code == 0) {
                            LoadDataState.empty()
                        } else {
                            LoadDataState.serverError()
                        }
                    )
                }
            } else {
                // A later page is appended only while load-more is pending. A result that arrives
                // with no pending load is not added, but it still updates hasMoreData below.
                if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.appendData(homeFeedListModel)
                }
            }

            // This runs after the data is set or appended, so the load-more switch reflects the
            // page just received.
            viewModel.checkHasMoreData(homeFeedListModel)
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreData
        }
        // Starts the first fetch once the observers are registered.
        viewModel.getUserLikesList(true)
    }

    override fun onLoadMore() {
        // Without an afterId from an earlier page, or with no more data, there is nothing to
        // continue from, so no request is sent.
        if (TextUtils.isEmpty(viewModel.afterId) || !viewModel.hasMoreData) {
            return
        }
        viewModel.getUserLikesList(false)
    }


    override fun onRefresh() {
        // Clearing afterId makes the next result count as a first page, so it replaces the list
        // instead of being appended.
        viewModel.afterId = ""
        viewModel.getUserLikesList(false)
    }

    override fun onThumbClicked(data: Record, position: Int) {
        // The current like state is passed in, and the item changes only when the callback runs.
        // For example, like=false with like_cnt=5 becomes like=true with like_cnt=6, and only the
        // LIKE payload of that item is refreshed.
        thumbThread(data.aid, data.like) {
            data.like = !data.like
            data.like_cnt += if (data.like) 1 else -1
            adapter.updateState(data, PayloadType.LIKE)
        }
    }

    override fun onCommentClicked(data: Record) {
        PostDetailActivity.openAnchorComment(this, Bundle().apply {
            putInt("aid", data.aid)
        })
    }

    override fun onShareClicked(data: Record, position: Int) {
        shareDialog
            .setShareTitle(data.title)
            .setShareText(data.text_content)
            .setShareUrl(LinkManager.getPostH5Link(data.aid))
            .setAid(data.aid)
            .setThreadInfo(data)
            .setCallbackManager(CallbackManager.Factory.create())
            .showDialog {
                // When the dialog reports true, the item at the position captured when share was
                // clicked is removed from the list.
                if (it) {
                    adapter.removeItemAt(position)
                }
            }
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, UserLikesActivity::class.java)
            context.startActivity(intent)
        }
    }
}
