/*
 * Lists thread search results in an embedded RecyclerView driven by a HomeListAdapter tagged with
 * the searchResult page. The host context must be a BaseActivity, since the adapter is built by
 * casting it when initView first reads the lazy property.
 */
package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeListAdapter
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.ui.base.BaseActivity

class SearchResultThreadView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private val adapter by lazy {
        HomeListAdapter(context as BaseActivity, fromPage = "searchResult")
    }

    private fun initView() {
        inflate(context, R.layout.search_result_thread_view, this)
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchResultThreadView.adapter
            // Nested scrolling is off, so an enclosing scroll container handles scrolling instead
            // of the list.
            isNestedScrollingEnabled = false
        }

    }


    fun setData(value: HomeFeedListModel?) {
        // A null model is ignored and the current rows stay. Otherwise the model goes to the
        // adapter with null as its second argument.
        value?.run {
            adapter.setData(this, null)
        }
    }
}
