/*
 * Shows a feed of followed circles and their threads, or a list of recommended circles, and picks
 * which one from the login state and the server data. getData starts the chain. For a logged-in
 * user, the followedCircleList observer then requests either threads or all circles, and the
 * circlePostsList and allCircleList observers draw the result. The view model's afterId,
 * hasMoreData and isShowRecommendedCircleList are read and written on both sides and decide
 * whether a response replaces the list, is appended or is shown at all. EventBus events, login
 * callbacks, pull-to-refresh and follow results all re-run getData.
 */
package com.mi.global.pocobbs.ui.circle

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.facebook.CallbackManager
import com.gyf.immersionbar.ImmersionBar
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.adapter.payload.PayloadType
import com.mi.global.pocobbs.databinding.FragmentCircleBinding
import com.mi.global.pocobbs.event.CircleFollowChangedEvent
import com.mi.global.pocobbs.event.FollowRecommendCircleEvent
import com.mi.global.pocobbs.event.VoteChangeEvent
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.model.EmptyModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.HomeListItemWrapper
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.base.BaseFragment
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.LinkManager
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.view.ShareDialog
import com.mi.global.pocobbs.viewmodel.CircleViewModel
import dagger.hilt.android.AndroidEntryPoint
import login.LoginManager
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@AndroidEntryPoint
class CircleFragment : Hilt_CircleFragment(), SwipeRefreshLayout.OnRefreshListener,
    HomeListAdapter.OnMenuItemClickListener, LoginManager.LoginStateListener {

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: FragmentCircleBinding

    private val viewModel: CircleViewModel by viewModels()

    /**
     * Created on first use in initView; the cast fails unless the hosting activity is a
     * BaseActivity.
     */
    private val adapter by lazy { HomeListAdapter(requireActivity() as BaseActivity) }

    private val shareDialog: ShareDialog by lazy { ShareDialog(requireActivity()) }

    private val onLoadMoreListener = OnLoadMoreListener {
        // getData resets afterId to "", so load-more is ignored until a cursor exists and the
        // server reported more data.
        if (!TextUtils.isEmpty(viewModel.afterId) && viewModel.hasMoreData) {
            viewModel.getThreadsInCircle(false)
        }
    }

    private fun initView() {
        adapter.onMenuItemClickListener = this
        binding.swipeRefreshLayout.setColorSchemeResources(*swipeRefreshColorRes)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        adapter.loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
        binding.recyclerView.adapter = adapter
    }

    private fun observe() {
        // Runs on every view creation, before the observers below are attached.
        viewModel.fetchRecommendCircles()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.loadingView.root.isVisible = state.loading
            // There is no else branch: when none of these flags is set, the content views are left
            // as showFollowedData or showRecommendedCircleList set them.
            when {
                state.noNetWork -> {
                    binding.emptyView.isVisible = true
                    binding.swipeRefreshLayout.isGone = true
                    binding.circleRecommendView.isGone = true
                    binding.emptyView.setText(R.string.str_no_network)
                }
                state.error != null -> {
                    binding.emptyView.isVisible = true
                    binding.swipeRefreshLayout.isGone = true
                    binding.circleRecommendView.isGone = true
                    binding.emptyView.setText(R.string.str_server_error)
                }
                state.empty -> {
                    binding.emptyView.isVisible = true
                    binding.swipeRefreshLayout.isGone = true
                    binding.circleRecommendView.isGone = true
                    if (state.emptyText.isNullOrBlank()) {
                        binding.emptyView.setText(R.string.str_no_data)
                    } else {
                        binding.emptyView.text = state.emptyText
                    }
                }
            }
        }

        viewModel.followedCircleList.observe(viewLifecycleOwner){
            // A null data or list counts the same as an empty one. The flag is set before the
            // request so the allCircleList observer renders its reply.
            if(it.data?.list.isNullOrEmpty()){
                //已登录，但没有关注圈子
                viewModel.isShowRecommendedCircleList = true
                viewModel.getAllCircleList(true)
                // Dark status-bar text is used while the recommended view is shown, light text
                // over the thread feed.
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            }else{
                // afterId was reset in getData, so this reply takes the first-page path in
                // showFollowedCirclesAndThreads.
                viewModel.getThreadsInCircle(false)
                ImmersionBar.with(this).statusBarDarkFont(false).init()
            }
        }

        viewModel.allCircleList.observe(viewLifecycleOwner){
            // The flag is cleared before rendering, so later allCircleList emissions are drawn
            // only after getData or the observer above sets it again.
            if(viewModel.isShowRecommendedCircleList){
                viewModel.isShowRecommendedCircleList = false
                showRecommendedCircleList(it)
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            }
        }

        viewModel.circlePostsList.observe(viewLifecycleOwner){
            //圈子帖子列表
            viewModel.isShowRecommendedCircleList = false
            showFollowedCirclesAndThreads(it)

        }

        // Any follow toggle result reloads from the top, including the followed-circle header.
        viewModel.followStatus.observe(viewLifecycleOwner){
            getData(false)
        }

        getData(true)
    }

    private fun showFollowedCirclesAndThreads(data: HomeFeedListModel) {
        val list = arrayListOf<HomeListItemWrapper>()
        // An empty afterId means a first page: the whole list is rebuilt. Otherwise records are
        // appended only if a load-more is in progress, and an unrequested page is dropped.
        if (TextUtils.isEmpty(viewModel.afterId)) {
            //新数据
            //添加关注的圈子
            val followedData = viewModel.followedCircleList.value
            if (!followedData?.data?.list.isNullOrEmpty()) {
                // The followed-circles header is added only on a first page and only when that list
                // is non-empty.
                list.add(HomeListItemWrapper(HomeListItemWrapper.TYPE_CIRCLE_VIEW_PAGER, null, null, followedData, null, null))
            }

            //添加帖子数据
            val records = data.data?.records
            if (!records.isNullOrEmpty()){
                records.forEach{
                    list.add(adapter.createDataItem(it))
                }
            }
            //显示
            showFollowedData(data, list)
        } else {
            //已有数据 ，做数据追加
            if (adapter.loadMoreModule.isLoading) {
                adapter.loadMoreModule.loadMoreComplete()
                adapter.appendData(data)
            }
        }
        // Runs on both paths, so load-more is enabled according to hasMoreData as it stands after
        // this call.
        viewModel.checkHasMoreThreadsInCircle(data)
        adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreData
        // Pairs with showLoadingDialog in onEventFollowRecommendCircle.
        hideLoadingDialog()
    }

    private fun showFollowedData(data: HomeFeedListModel, list: ArrayList<HomeListItemWrapper>) {
        if (data.code == 0) {
            // An empty list means no header and no records, so the empty state is pushed through
            // viewModel.state for the observer to render.
            if (list.isNullOrEmpty()) {
                //暂无关注的圈子
                viewModel.state.value = LoadDataState.empty(requireActivity().getString(R.string.str_no_recommended_circles))
            } else {
                binding.circleRecommendView.isGone = true
                binding.swipeRefreshLayout.isVisible = true
                binding.emptyView.isGone = true
                binding.swipeRefreshLayout.isRefreshing = false
                // Example: one followed circle and zero records gives the list [header, no-posts
                // placeholder].
                if (data.data?.records.isNullOrEmpty()){
                    list.add(
                        HomeListItemWrapper(
                            HomeListItemWrapper.TYPE_THREAD_NO_DATA,
                            null,
                            null,
                            null,
                            null,
                            EmptyModel(null, requireActivity().getString(R.string.str_no_posts_first))
                        )
                    )
                }
                adapter.setData(list)
            }
        } else {
            // A non-zero code is reported through viewModel.state rather than by changing views
            // here.
            viewModel.state.value = LoadDataState.serverError()
        }
    }

    private fun showRecommendedCircleList(data: CircleListModel) {
        if (data.code == 0) {
            if (data.data?.list.isNullOrEmpty()) {
                //无推荐圈子
                viewModel.state.value = LoadDataState.empty(requireActivity().getString(R.string.str_no_recommended_circles_search))
            } else {
                //显示所有圈子
                binding.circleRecommendView.setData(data)
                binding.circleRecommendView.isVisible = true
                binding.swipeRefreshLayout.isGone = true
                binding.emptyView.isGone = true
                // The recommended view's top margin is set to statusBarHeight, so it starts below
                // the status bar.
                val layoutParams = (binding.circleRecommendView.layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.topMargin = statusBarHeight
            }
        } else {
            viewModel.state.value = LoadDataState.serverError()
        }
    }

    /**
     * Login state picks the chain. Resetting afterId makes the next thread reply count as a first
     * page.
     */
    fun getData(refresh: Boolean = false) {
        if (isLogin()) {
            viewModel.afterId = ""
            viewModel.getFollowedCircleList(refresh)
        } else {
            viewModel.isShowRecommendedCircleList = true
            viewModel.getAllCircleList(refresh)
        }
    }

    override fun onCommentClicked(data: HomeFeedListModel.Data.Record) {
        val bundle = Bundle()
        // PostDetailActivity receives the post id under the key "aid".
        bundle.putInt("aid", data.aid)
        PostDetailActivity.openAnchorComment(requireContext(), bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCircleBinding.inflate(inflater)
        // Registered here and unregistered in onDestroyView, so the @Subscribe methods run only
        // while the view exists.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Undoes the addListener call in onViewCreated.
        LoginManager.removeListener(this)
    }

    fun onInvalidAuthonToken() {
    }

    override fun onShareClicked(data: HomeFeedListModel.Data.Record, position: Int) {
        shareDialog.setShareTitle(data.title)
            .setShareText(data.text_content)
            .setShareUrl(LinkManager.getPostH5Link(data.aid))
            .setAid(data.aid)
            .setThreadInfo(data)
            .setCallbackManager(CallbackManager.Factory.create())
            .showDialog { hasDeleted ->
                if (hasDeleted) {
                    // position is the one captured when share was clicked, not looked up again.
                    adapter.removeItemAt(position)
                }
            }
    }

    override fun onThumbClicked(data: HomeFeedListModel.Data.Record, position: Int) {
        if (requireActivity() !is BaseActivity) {
            return
        }
        (requireActivity() as BaseActivity).thumbThread(data.aid, data.like) {
            data.like = !data.like
            data.like_cnt = data.like_cnt + if (!data.like) -1 else 1
            adapter.updateState(data, PayloadType.LIKE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoginManager.addListener(this)
        initView()
        observe()
    }

    override fun onLogout() {
        // activity?. skips the reload when the fragment is detached; runOnUiThread moves it to the
        // main thread.
        activity?.runOnUiThread {
            getData(true)
        }
    }

    override fun onLogin(uid: String?, nickName: String?, slat: String?) {
        activity?.runOnUiThread {
            getData(true)
        }
    }

    fun refreshStatusBarFontColor(){
        if(isAdded){
            // isAdded guards the ImmersionBar call; dark text whenever the recommended view is not
            // gone.
            ImmersionBar.with(this).statusBarDarkFont(!binding.circleRecommendView.isGone).init()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCircleFollowChanged(event: CircleFollowChangedEvent){
        getData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFollowRecommendCircle(event: FollowRecommendCircleEvent){
        // The request runs only inside mustLogin.
        mustLogin {
            showLoadingDialog()
            JSONObject()
                .put("board_id", event.data.board_id)
                .put("collect_type",if(!event.data.collect) 1 else 0)
                .toString().toRequestBody(MediaTypeUtil.jsonMediaType()).let {
                    // The result arrives through followStatus, whose observer calls
                    // getData(false).
                    viewModel.toggleFollowCircle(KeyValueUtil.getCSRFToken(), it, event.data)
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVoteChanged(event: VoteChangeEvent){
        // Vote changes are pushed to the adapter in place, without a reload.
        adapter.refreshVote(event.vote)
    }

    override fun onRefresh() {
        // Pull-to-refresh passes false, unlike the login and logout callbacks, which pass true.
        getData(false)
    }
}
