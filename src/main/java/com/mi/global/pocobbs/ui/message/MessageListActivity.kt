/*
 * Shows one category of notification messages, chosen by a "data" string in the launching intent's
 * bundle, as a paged list that can be refreshed by swiping. onCreate reads that type and sets the
 * title, init wires the adapter, load-more and refresh listeners, and observe subscribes to the
 * view model's LiveData before asking for the first page. Each page response comes back through
 * messageListModel. A follow tap records its row and posts a JSON request, and the result updates
 * that row.
 */
package com.mi.global.pocobbs.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.MessageListAdapter
import com.mi.global.pocobbs.databinding.ActivityMessageListBinding
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.model.MessageListModel
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.viewmodel.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@AndroidEntryPoint
class MessageListActivity : Hilt_MessageListActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned only in onCreate from the bundle's "data" string, so open must be given a bundle
     * holding it; otherwise the title switch reads it unassigned and throws.
     */
    private lateinit var type: String

    private val binding by lazy { ActivityMessageListBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<MessageViewModel>()
    private val adapter by lazy { MessageListAdapter() }

    // Position of the item whose follow state is being changed
    private var adapterPosition: Int = -1
    /**
     * Lazy, so it is first built when observe switches a state; the null argument and the string
     * resource are passed through as given.
     */
    private val pageStateManager by lazy {
        PageStateManager(
            binding.loadingView.root,
            binding.refreshView,
            adapter,
            null, R.string.str_no_messages
        )
    }

    private val onLoadMoreListener = OnLoadMoreListener { loadMore() }

    private fun init() {
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
        adapter.setOnNotificationFollowListener { followType, userId, user, position ->
            adapterPosition = position
            userFollow(followType, userId, user)
        }
        binding.refreshView.setColorSchemeResources(*swipeRefreshColorRes)
        binding.refreshView.setOnRefreshListener(this)
    }

    private fun observe() {
        viewModel.state.observe(this) {
            pageStateManager.switchState(it)
        }
        viewModel.messageListModel.observe(this) {
            // An empty afterId marks the response as the first page (initial load or refresh), so
            // it replaces the list. A nonzero code shows the server-error state, and a null or
            // empty list shows the empty state.
            if (TextUtils.isEmpty(viewModel.afterId)) {
                val list: List<MessageListModel.Data.Item>? =
                    it.data?.list
                when {
                    it.code != 0 -> {
                        pageStateManager.switchState(LoadDataState.serverError())
                    }
                    list.isNullOrEmpty() -> {
                        pageStateManager.switchState(LoadDataState.empty())
                    }
                    else -> {
                        adapter.setData(list)
                    }
                }
            } else if (adapter.loadMoreModule.isLoading) {
                adapter.loadMoreModule.loadMoreComplete()
                it.data?.list?.let { it1 -> adapter.appendData(it1) }
            }
            // hasMoreData is updated from this response before it toggles load-more. The end view
            // appears only when no more data exists and the adapter reports more than one item.
            viewModel.checkHasMoreData(it)
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreData
            if (!viewModel.hasMoreData && adapter.itemCount > 1) {
                adapter.showEndView()
            }
            // Runs for every response, including error and empty ones, so the swipe spinner never
            // stays on.
            if (binding.refreshView.isRefreshing) {
                binding.refreshView.isRefreshing = false
            }
        }
        // Applies the result to the position saved by the most recent follow tap in init.
        viewModel.messageListItemModel.observe(this) {
            adapter.notifyFollowStatusChanged(adapterPosition, it)
        }
        // Requested only after every observer is attached, so the first response is handled.
        viewModel.getMessageList(type)
    }

    // Loads the next page only when a previous page exists and more data is available
    private fun loadMore() {
        if (!TextUtils.isEmpty(viewModel.afterId) && viewModel.hasMoreData) {
            viewModel.getMessageList(type, false)
        }
    }

    private fun userFollow(
        followType: Int,
        userId: String,
        user: MessageListModel.Data.Item,
    ) {
        // For example, user "42" with type 1 gives {"follow_user_id":"42","follow_type":1}, sent
        // as JSON along with the stored CSRF token.
        val bodyJson = JSONObject()
            .put("follow_user_id", userId)
            .put("follow_type", followType)
        val body: RequestBody =
            bodyJson.toString()
                .toRequestBody(MediaTypeUtil.jsonMediaType())
        viewModel.userFollow(KeyValueUtil.getCSRFToken(), body, user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val bundle = intent?.getBundleExtra("intent-bundle-data")
        bundle?.getString("data")?.let {
            type = it
        }
        binding.messageTitleBar.apply {
            // Any type other than these four leaves the title bar's default title.
            when (type) {
                "LikeAnnounce" -> {
                    setTitle(R.string.str_message_new_likes)
                }
                "CommentAnnounce" -> {
                    setTitle(R.string.str_message_new_replies)
                }
                "AnnounceOffline" -> {
                    setTitle(R.string.str_message_office)
                }
                "Followed" -> {
                    setTitle(R.string.str_message_new_followers)
                }
            }
        }
        init()
        observe()
    }

    override fun onRefresh() {
        // The refreshed page comes back through the same messageListModel observer, which also
        // stops the spinner.
        viewModel.refreshList(type)
    }

    companion object {
        @JvmStatic
        fun open(context: Context, bundle: Bundle?) {
            val intent = Intent(context, MessageListActivity::class.java)
            // A null bundle starts the activity without the extra, and type is then never
            // assigned.
            bundle?.let {
                intent.putExtra("intent-bundle-data", it)
            }
            context.startActivity(intent)
        }
    }
}
