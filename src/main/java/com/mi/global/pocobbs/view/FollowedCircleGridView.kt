/*
 * Shows one page of up to eight board items as a four-column grid inside a layout that holds a
 * RecyclerView. setData cuts the requested page out of the caller's full list and hands it to the
 * inner adapter, which replaces its own copy and rebinds every cell. Each cell is bound by
 * board_id: one sentinel id opens AllCirclesActivity, another leaves a blank, non-clickable cell,
 * and every other id shows the item's banner and opens CircleDetailActivity with that item. The
 * adapter is created in init, so setData can be called any time after construction.
 */
package com.mi.global.pocobbs.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.CommonViewHolder
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.ui.circle.AllCirclesActivity
import com.mi.global.pocobbs.ui.circle.CircleDetailActivity

class FollowedCircleGridView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Created on first access inside init, so the RecyclerView and later setData calls share this
     * single instance.
     */
    private val adapter by lazy {
        CircleGridAdapter(context)
    }

    init {
        inflate(context, R.layout.followed_circle_grid_view, this)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Four columns, so a full page of 8 items fills two rows.
            layoutManager = GridLayoutManager(this@FollowedCircleGridView.context, 4)
            adapter = this@FollowedCircleGridView.adapter
        }
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    // Shows the page'th slice of 8 items
    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<CircleListModel.Data.Board.BoardItem>, page: Int) {
        if (dataList.isNotEmpty()) {
            // Example: with 20 items, page 2 gives start 16 and end 24, which is clamped to 20, so
            // items 16 to 19 are shown. Page 3 gives start 24, which fails the range check below.
            val startIndex = page * 8
            var endIndex = (page + 1) * 8
            if (endIndex > dataList.size) {
                endIndex = dataList.size
            }
            // A negative page or a page past the end is ignored, and the grid keeps whatever it
            // showed before.
            if (startIndex in 0 until dataList.size &&
                startIndex < endIndex
            ) {
                // subList is only a view of dataList, but the adapter copies its elements into its
                // own list with addAll.
                val data = dataList.subList(startIndex, endIndex)
                adapter.setData(data)
            }
        }
    }

    /**
     * Holds its own mutable copy of the current page, and getItemCount follows that list.
     */
    inner class CircleGridAdapter(
        private val context: Context,
        private val dataList: ArrayList<CircleListModel.Data.Board.BoardItem> = arrayListOf()
    ) : RecyclerView.Adapter<CommonViewHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: List<CircleListModel.Data.Board.BoardItem>) {
            // An empty list is ignored, so this method cannot clear the grid; the previous cells
            // stay.
            if (data.isNotEmpty()) {
                dataList.clear()
                dataList.addAll(data)
                // The whole page is replaced at once, so every cell is rebound.
                notifyDataSetChanged()
            }
        }

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
            // Cells are recycled. Each branch sets visibility, the click listener and the
            // accessibility flag again, because a branch that skipped one would carry the previous
            // item's state into this cell.
            dataList[position].let { board_item ->
                val icon = holder.itemView.findViewById<ImageView>(R.id.followedCircleGridIcon)
                val title = holder.itemView.findViewById<TextView>(R.id.followedCircleGridTitle)
                when (board_item.board_id) {
                    // entry that opens the list of all circles
                    -999 -> {
                        // Uses a fixed drawable instead of a loaded image, but the label still
                        // comes from the item's board_name.
                        icon.setImageResource(R.drawable.passport_auth_logo)
                        title.text = board_item.board_name
                        icon.isVisible = true
                        title.isVisible = true
                        holder.itemView.setOnClickListener {
                            AllCirclesActivity.open(
                                context, Bundle().apply {
                                    putBoolean("isSelectMode", false)
                                }
                            )
                        }
                        holder.itemView.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }

                    // empty filler cell
                    -998 -> {
                        // Invisible rather than gone, so the blank cell keeps its grid slot and
                        // the other cells do not shift.
                        icon.isInvisible = true
                        title.isInvisible = true
                        holder.itemView.setOnClickListener(null)
                        // Screen readers skip the blank cell.
                        holder.itemView.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                    else -> {
                        // With no banner URL the fallback drawable is set directly. Otherwise Coil
                        // loads the URL asynchronously and shows the same drawable while loading.
                        if (TextUtils.isEmpty(board_item.banner)) {
                            icon.setImageResource(R.drawable.passport_auth_logo)
                        } else {
                            icon.load(board_item.banner) {
                                placeholder(R.drawable.passport_auth_logo)
                            }
                        }
                        title.text = board_item.board_name
                        icon.isVisible = true
                        title.isVisible = true
                        holder.itemView.setOnClickListener {
                            CircleDetailActivity.open(
                                context,
                                Bundle().apply {
                                    // The whole item is passed under the key "data", so BoardItem
                                    // must be Parcelable.
                                    putParcelable("data", board_item)
                                }
                            )

                        }
                        holder.itemView.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CommonViewHolder {
            // There is only one view type, so every cell inflates the same item layout.
            return CommonViewHolder.get(
                context,
                R.layout.followed_circle_grid_item,
                parent
            )
        }

        override fun getItemCount()= dataList.size
    }
}
