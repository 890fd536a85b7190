package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.adapter.SearchResultCircleAdapter
import com.mi.global.pocobbs.databinding.SearchResultCircleViewBinding
import com.mi.global.pocobbs.model.CircleSearchListModel

/**
 * Circle section of the search results (search_result_circle_view), shaped like
 * SearchResultUserView: full width, content height, vertical list.
 */
class SearchResultCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val adapter by lazy { SearchResultCircleAdapter(context) }

    init {
        val binding = SearchResultCircleViewBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * A null model, null list or empty list leaves the adapter holding its previous circles.
     */
    fun setData(model: CircleSearchListModel?) {
        val list = model?.data?.list
        if (!list.isNullOrEmpty()) {
            adapter.setData(list)
        }
    }
}
