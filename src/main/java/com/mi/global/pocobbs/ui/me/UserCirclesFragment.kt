/*
 * Shows a user's joined circles as a paged list. onViewCreated reads the userId argument, attaches
 * the adapter, page-state manager and load-more listener, and only for a non-empty id starts
 * observing the view model and requests the first page. Each userCircleModel result counts as a
 * first page when circleAfter is empty and as an appended page otherwise. After each result,
 * hasMoreCircle decides whether paging stays enabled.
 */
package com.mi.global.pocobbs.ui.me

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.UserCirclesAdapter
import com.mi.global.pocobbs.databinding.FragmentUserCenterTabListBinding
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.viewmodel.UserCenterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserCirclesFragment : Hilt_UserCirclesFragment() {
    private val viewModel: UserCenterViewModel by viewModels()
    private lateinit var binding: FragmentUserCenterTabListBinding
    private val adapter by lazy {
        UserCirclesAdapter()
    }
    private var userId: String? = ""

    // Built from the binding of each new view in onViewCreated, so it must not be touched before then.
    private lateinit var pageStateManager: PageStateManager

    companion object {
        @JvmStatic
        fun triggerLoadMore(fragment: UserCirclesFragment) {
            // Both a next-page cursor and hasMoreCircle are needed; getData(false) then asks for
            // the next page without resetting the list.
            if (!TextUtils.isEmpty(fragment.viewModel.circleAfter) && fragment.viewModel.hasMoreCircle) {
                fragment.getData(false)
            }
        }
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
        // A missing argument leaves userId empty, so the check below skips observing and loading
        // entirely.
        userId = arguments?.getString("userId", "")
        binding.userCenterPostsList.adapter = adapter
        pageStateManager = PageStateManager(
            binding.loadingView.root,
            binding.userCenterPostsList,
            adapter,
            null, R.string.str_no_joined_circles
        )
        adapter.loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
        if (!TextUtils.isEmpty(userId)) {
            observe()
        }
    }

    private fun observe() {
        viewModel.state.observe(viewLifecycleOwner) {
            pageStateManager.switchState(it)
        }
        viewModel.userCircleModel.observe(viewLifecycleOwner) {
            // circleAfter is read before checkHasMoreCircle runs for this result, so an empty
            // cursor marks the first page.
            if (TextUtils.isEmpty(viewModel.circleAfter)) {
                if (it.code == 0) {
                    val list = it.data?.list
                    if (list.isNullOrEmpty()) {
                        viewModel.state.value = LoadDataState.empty()
                    } else {
                        binding.userCenterPostsList.visibility = View.VISIBLE
                        adapter.setData(list)
                    }
                } else {
                    viewModel.state.value = LoadDataState.serverError()
                }
            } else {
                // A later page is appended only while the adapter is waiting on a load-more;
                // otherwise it is ignored.
                if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                    it.data?.list?.let { list ->
                        adapter.appendData(list)
                    }
                }

            }
            viewModel.checkHasMoreCircle(it)
            adapter.loadMoreModule.isEnableLoadMore = viewModel.hasMoreCircle
            // The end view needs at least one item, so an empty first page keeps the empty state
            // instead.
            if (!viewModel.hasMoreCircle && adapter.data.size > 0) {
                adapter.showEndView();
            }
        }
        getData()
    }

    /**
     * observe() is the only caller that uses the default id, and it runs only after userId was
     * found non-empty.
     */
    private fun getData(reset: Boolean = true, userId: String = this.userId!!) {
        viewModel.getUserCirclesList(reset, userId)
    }

    /**
     * Delegates to triggerLoadMore so the scroll trigger applies the same cursor and hasMoreCircle
     * checks.
     */
    private val onLoadMoreListener = OnLoadMoreListener {
        triggerLoadMore(this)
    }
}
