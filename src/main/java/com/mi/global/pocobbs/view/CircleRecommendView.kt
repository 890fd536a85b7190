package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.global.pocobbs.adapter.CircleRecommendListAdapter
import com.mi.global.pocobbs.databinding.CircleRecommendViewBinding
import com.mi.global.pocobbs.model.CircleListModel

/**
 * Recommended circles (merge layout circle_recommend_view): a title over the list of circles that
 * a user without followed circles can join.
 */
class CircleRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CircleRecommendViewBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = CircleRecommendListAdapter()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    /** Shows the circles of every board in the model, in order. */
    fun setData(model: CircleListModel) {
        adapter.setData(model.data?.list.orEmpty().flatMap { it.board_list.orEmpty() })
    }
}
