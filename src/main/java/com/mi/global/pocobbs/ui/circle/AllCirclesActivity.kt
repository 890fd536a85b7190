/*
 * Screen with two panes of circles: categories on the left and the circles of the selected
 * category on the right. The view model holds the loaded list and the selected category index; the
 * activity observes its page state and list LiveData and refills both adapters. In select mode,
 * the default, tapping a circle returns it to the caller under "data" and closes the page;
 * otherwise it opens the circle's detail page. onCreate reads the mode first, then wires the
 * adapters and listeners, then starts observing and loading, so both are in place before any data
 * arrives.
 */
package com.mi.global.pocobbs.ui.circle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.mi.global.pocobbs.adapter.CircleLeftListAdapter
import com.mi.global.pocobbs.adapter.CircleRightListAdapter
import com.mi.global.pocobbs.databinding.ActivityAllCirclesBinding
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.view.CommonEmptyView
import com.mi.global.pocobbs.viewmodel.CircleViewModel
import com.mi.global.pocobbs.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 所有圈子
 */
@AndroidEntryPoint
class AllCirclesActivity : Hilt_AllCirclesActivity() {

    /**
     * Scoped to this activity, so the selected index and the loaded list live in the view model
     * rather than in the adapters.
     */
    private val viewModel by viewModels<CircleViewModel>()

    private val binding by lazy {
        ActivityAllCirclesBinding.inflate(
            layoutInflater
        )
    }

    /**
     * 是否为圈子选择模式
     */
    private var isSelectMode = true

    private fun initViews() {
        binding.titleBar.setTitle(R.string.str_all_circles)

        binding.leftList.adapter = leftListAdapter
        binding.rightList.adapter = rightListAdapter

        // The right pane gets its own empty view, separate from the page-level one, so an empty
        // category does not hide the category list.
        rightEmptyView.setText(R.string.str_no_recommended_circles)

        leftListAdapter.setOnCircleCategorySelectedListener {
            // Tapping the category that is already selected does nothing; a new index refills the
            // right pane, and a null or empty circle list clears it and shows rightEmptyView.
            if (it != viewModel.selectedCircleCategoryIndex) {
                viewModel.selectedCircleCategoryIndex = it

                val circleList = viewModel.getCircleListByCategoryIndex()
                if (circleList.isNullOrEmpty()) {
                    rightListAdapter.setData(emptyList())
                    rightListAdapter.setEmptyView(rightEmptyView)
                } else {
                    rightListAdapter.setData(circleList)
                }
            }
        }

        rightListAdapter.setOnCircleSelectedListener { selectedCircle ->
            if (isSelectMode) {
                // The caller receives the circle under the key "data" with RESULT_OK, which only
                // reaches it when the page was opened with forResult from an Activity.
                Intent().apply {
                    putExtra("data", selectedCircle)
                }.let {
                    setResult(RESULT_OK, it)
                    finish()
                }
            } else {
                Bundle().apply {
                    // The detail page gets the same circle under "data" inside a Bundle, and this
                    // page stays open underneath it.
                    putParcelable("data", selectedCircle)
                }.let {
                    CircleDetailActivity.open(this, it)
                }
            }
        }
    }

    private fun observe() {
        viewModel.state.observe(this) {
            // Loading and error states from the view model are forwarded to the page-level state
            // manager.
            pageStateManager.switchState(it)
        }

        viewModel.allCircleList.observe(this) {
            // Only code 0 counts as success; any other code shows the server-error state, even if
            // data is present.
            if (it.code == 0) {
                if (it.data?.list.isNullOrEmpty()) {
                    // In the empty case the two lists are never made visible here; they become
                    // visible only when the list has entries.
                    pageStateManager.switchState(LoadDataState.empty())
                } else {
                    binding.leftList.visibility = View.VISIBLE
                    binding.rightList.visibility = View.VISIBLE

                    leftListAdapter.setData(it)

                    // The right pane is filled for the view model's current category index, which
                    // may be a selection kept from before the reload.
                    val circleList = viewModel.getCircleListByCategoryIndex()
                    if (circleList.isNullOrEmpty()) {
                        rightListAdapter.setData(emptyList())
                        rightListAdapter.setEmptyView(rightEmptyView)
                    } else {
                        rightListAdapter.setData(circleList)
                    }
                }
            } else {
                pageStateManager.switchState(LoadDataState.serverError())
            }
        }

        // The request starts only after both observers are registered, so its first result is not
        // missed.
        viewModel.getAllCircleList(true)
    }

    private fun parseParams() {
        // Reads the same "intent-bundle-data" key that open writes; a missing bundle or flag
        // leaves select mode on.
        intent?.getBundleExtra("intent-bundle-data")?.let {
            isSelectMode = it.getBoolean("isSelectMode", true)
        }
    }

    private val leftListAdapter by lazy {
        CircleLeftListAdapter()
    }

    private val rightListAdapter by lazy {
        CircleRightListAdapter()
    }

    private val pageStateManager by lazy {
        // Drives the page-level loading, empty and content states over the left list and its
        // adapter, not the right pane.
        PageStateManager(
            binding.loadingView.root,
            binding.leftList,
            leftListAdapter,
            binding.emptyView,
            R.string.str_no_recommended_circles
        )
    }

    /**
     * 圈子右侧列表空布局
     */
    private val rightEmptyView by lazy {
        CommonEmptyView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        parseParams()

        initViews()

        observe()
    }

    companion object {
        /**
         * @param context Context
         * @param bundle Bundle
         * @param forResult 是否需要响应结果
         */
        @JvmStatic
        fun open(context: Context, bundle: Bundle? = null, forResult: Boolean = false) {
            Intent(context, AllCirclesActivity::class.java).apply {
                bundle?.let {
                    // Without a bundle no extra is added, so the page opens in select mode.
                    putExtra("intent-bundle-data", it)
                }
            }.run {
                // The result comes back only for an Activity context, with request code
                // BaseActivity.REQ_CODE_SELECT_CIRCLE.
                // Other contexts start the page normally and get no result.
                if (forResult && context is Activity) {
                    context.startActivityForResult(this, BaseActivity.REQ_CODE_SELECT_CIRCLE)
                } else {
                    context.startActivity(this)
                }
            }
        }
    }
}
