/*
 * Shows the thread feed for one topic, whose id arrives as "topicId" in the intent bundle, and
 * lets the search bar switch the screen to a list of matching topics. onCreate registers with
 * EventBus, wires the views, attaches observers to the view model's LiveData, and only then reads
 * the topic id and requests the first thread page and the topic info. Results come back through
 * those observers. The view model's topicDetailAfterId decides whether a page replaces the feed or
 * is appended to it. Its state LiveData drives the loading and empty views.
 */
package com.mi.global.pocobbs.ui.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.CallbackManager
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.adapter.TopicSearchListAdapter
import com.mi.global.pocobbs.adapter.payload.PayloadType
import com.mi.global.pocobbs.databinding.ActivityTopicDetailBinding
import com.mi.global.pocobbs.event.VoteChangeEvent
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.ImeUtil
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.TrackManager
import com.mi.global.pocobbs.utils.Utils
import com.mi.global.pocobbs.view.ShareDialog
import com.mi.global.pocobbs.viewmodel.TopicViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class TopicDetailActivity : Hilt_TopicDetailActivity(),
        SwipeRefreshLayout.OnRefreshListener,
        HomeListAdapter.OnMenuItemClickListener {

    /**
     * The binding is inflated on first use, which is setContentView in onCreate, so every later
     * view access reaches the same inflated layout.
     */
    private val binding by lazy {
        ActivityTopicDetailBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<TopicViewModel>()

    private val shareDialog by lazy { ShareDialog(this) }

    private val adapter by lazy {
        HomeListAdapter(this)
    }

    /**
     * Stays 0 when the bundle has no "topicId"; in that case no initial request is made, but
     * refresh and load more still send 0.
     */
    private var topicId = 0

    private val searchAdapter by lazy {
        TopicSearchListAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registration is needed for onEventVoteChanged and is undone in onDestroy.
        EventBus.getDefault().register(this)
        initViews()
        // Observers are attached before parseParams sends the first requests.
        observe()
        parseParams()
    }

    private fun initViews() {
        binding.swipeRefreshLayout.setColorSchemeResources(*swipeRefreshColorRes)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.topicDetailRecyclerView.adapter = adapter
        binding.searchResultList.adapter = searchAdapter
        binding.topicDetailSearchBar.apply {
            adaptStatusBar(this@TopicDetailActivity)
            // The right-hand text is the upper-cased cancel string, and tapping it closes the
            // screen rather than clearing the input.
            setRightText(getString(R.string.str_dialog_cancel).uppercase(Locale.ROOT)) {
                finish()
            }

            searchEditText.apply {
                showSoftInput()
                // Only the IME search action is consumed by returning true; any other action
                // returns false and keeps its default handling.
                input.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        performSearch()
                        true
                    } else false
                }

                input.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val content = s?.toString()?.trim()
                        // The check uses the trimmed text, so input of only spaces hides the clear
                        // button and switches back to the feed view.
                        binding.topicDetailSearchBar.searchEditText.clearBtn.visibility = if (!content.isNullOrBlank()) View.VISIBLE else View.GONE
                        if (content.isNullOrBlank()) {
                            showSearchHomeView()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })
            }
        }

        // No page is requested unless a cursor is already set and the view model reports more
        // content.
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (!TextUtils.isEmpty(viewModel.topicDetailAfterId)) {
                if (viewModel.hasMoreTopicDetailContent) {
                    viewModel.getThreadsByTopicId(false, topicId)
                }
            }
        }
        adapter.onMenuItemClickListener = this
        // Picking a result starts a new instance of this activity for that topic, with the id
        // under the same "topicId" key that parseParams reads.
        searchAdapter.setOnTopicSelectedListener { topicInfo ->
            open(this, Bundle().apply {
                putInt("topicId", topicInfo.topic_id)
            })
        }
    }

    private fun observe() {
        viewModel.topicDetailInfo.observe(this) {
            it.data?.let { data ->
                binding.topicDetailSearchBar.setInputText("#${data.topic_name}")

                TrackManager.viewTopicPage(data)
            }
        }

        viewModel.state.observe(this) {
            // The branches are checked in order: no network, then error, then empty. A state with
            // none of these set only toggles the loading view.
            binding.loadingView.root.visibility = if (it.loading) View.VISIBLE else View.GONE

            if (it.noNetWork) {
                binding.emptyView.visibility = View.VISIBLE
                binding.searchResultList.visibility = View.GONE
                binding.topicDetailRecyclerView.visibility = View.GONE
                binding.emptyView.setText(R.string.str_no_network)
            } else if (it.error != null) {
                binding.emptyView.visibility = View.VISIBLE
                binding.searchResultList.visibility = View.GONE
                binding.topicDetailRecyclerView.visibility = View.GONE
                binding.emptyView.setText(R.string.str_server_error)
            } else if (it.empty) {
                binding.emptyView.visibility = View.VISIBLE
                binding.searchResultList.visibility = View.GONE
                binding.topicDetailRecyclerView.visibility = View.GONE
                binding.emptyView.setText(R.string.str_no_results)
            }
        }

        viewModel.topicDetailThreadList.observe(this) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // An empty cursor marks a first page or a refresh, so the list is replaced. Otherwise
            // the page is appended only while load more is in progress.
            if (TextUtils.isEmpty(viewModel.topicDetailAfterId)) {
                showThreadList(it)
            } else {
                if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.appendData(it)
                }
            }
            // The more-content flag is recomputed from this page, and load more is enabled or
            // disabled to match.
            viewModel.checkHasMoreTopicDetailContent(it)
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreTopicDetailContent
        }

        viewModel.searchResult.observe(this) {
            showTopicList(it)
        }
    }

    /**
     * Restores the feed and hides search results and the empty view, without touching the swipe
     * spinner.
     */
    private fun showSearchHomeView() {
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.topicDetailRecyclerView.visibility = View.VISIBLE
        binding.searchResultList.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
    }

    private fun parseParams() {
        // The bundle key matches the one written by open().
        intent?.getBundleExtra("intent-bundle-data")?.let {
            if (it.containsKey("topicId")) {
                topicId = it.getInt("topicId")
                // The initial load passes true, where refresh and load more pass false.
                viewModel.getThreadsByTopicId(true, topicId)
                viewModel.getTopicInfo(topicId)
            }
        }
    }

    private fun performSearch() {
        // TextUtils.isEmpty skips only zero-length text. The raw, untrimmed input goes through
        // Utils.getEncryptContent before it reaches searchTopic.
        val searchText = binding.topicDetailSearchBar.searchEditText.input.text.toString()
        if (!TextUtils.isEmpty(searchText)) {
            val encryptText = Utils.getEncryptContent(searchText)
            viewModel.searchTopic(encryptText)
            // The keyboard is hidden only after a search is actually sent.
            ImeUtil.hideIme(binding.topicDetailSearchBar.searchEditText)
        }
    }

    override fun onRefresh() {
        // Clearing the cursor makes the next topicDetailThreadList delivery go through
        // showThreadList, which replaces the list instead of appending.
        viewModel.topicDetailAfterId = ""
        viewModel.getThreadsByTopicId(false, topicId)
    }

    private fun showThreadList(model: HomeFeedListModel) {
        // A code other than 0 sets a server-error state, and empty records set an empty state.
        // Writing state here feeds back into the state observer, which shows the matching message.
        if (model.code == 0) {
            val recommendList = model.data?.records
            if (recommendList.isNullOrEmpty()) {
                viewModel.state.value = LoadDataState.empty()
            } else {
                adapter.setData(model)

                binding.swipeRefreshLayout.visibility = View.VISIBLE
                binding.topicDetailRecyclerView.visibility = View.VISIBLE
                binding.searchResultList.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
            }
        } else {
            viewModel.state.value = LoadDataState.serverError()
        }
    }

    private fun showTopicList(model: TopicSearchResultModel) {
        if (model.code == 0) {
            val recommendList = model.data?.records
            if (recommendList.isNullOrEmpty()) {
                viewModel.state.value = LoadDataState.empty()
            } else {
                searchAdapter.setData(recommendList)

                // Search results hide the swipe layout rather than the feed's recycler view;
                // showSearchHomeView makes both visible again.
                binding.swipeRefreshLayout.visibility = View.GONE
                binding.searchResultList.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }
        } else {
            // As in showThreadList, a failed search is routed through the shared state, so it
            // shows the same server-error view.
            viewModel.state.value = LoadDataState.serverError()
        }
    }

    override fun onCommentClicked(data: HomeFeedListModel.Data.Record) {
        PostDetailActivity.openAnchorComment(this, Bundle().apply {
            // Opens the post by its aid, anchored at the comment section.
            putInt("aid", data.aid)
        })
    }

    // Share
    override fun onShareClicked(data: HomeFeedListModel.Data.Record, position: Int) {
        // Each share gets a fresh CallbackManager. When the dialog reports true, the item at the
        // clicked position is removed from the feed.
        shareDialog
                .setShareTitle(data.title)
                .setShareText(data.text_content)
                .setShareUrl(LinkManager.getPostH5Link(data.aid))
                .setAid(data.aid)
                .setThreadInfo(data)
                .setCallbackManager(CallbackManager.Factory.create())
                .showDialog {
                    if (it) adapter.removeItemAt(position)
                }
    }

    // like
    override fun onThumbClicked(
            data: HomeFeedListModel.Data.Record,
            position: Int
    ) {
        // The current like flag is passed to thumbThread. On success the flag flips and the count
        // moves by one: like false with like_cnt 10 becomes true with 11. Then only the like part
        // of the row is redrawn.
        thumbThread(data.aid, data.like) {
            data.like = !data.like
            data.like_cnt += (if (data.like) 1 else -1)
            adapter.updateState(data, PayloadType.LIKE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoteChanged(e: VoteChangeEvent) {
        // Delivered on the main thread, so the adapter can be updated directly.
        adapter.refreshVote(e.vote)
    }

    companion object {
        @JvmStatic
        fun open(context: Context, bundle: Bundle? = null) {
            // The bundle is optional; without it, parseParams finds nothing and no data is
            // requested.
            val intent = Intent(context, TopicDetailActivity::class.java)
            bundle?.let {
                intent.putExtra("intent-bundle-data", it)
            }
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the register call in onCreate, so the destroyed activity
        // stops receiving vote events.
        EventBus.getDefault().unregister(this)
    }
}
