/*
 * Lists the board categories and marks the one whose index equals selectedIndex, setting the
 * title's and the row's selected state and showing its anchor view. A tap moves the selection,
 * redraws the previous and the new row, and only then tells the listener the new index.
 * selectedIndex starts at 0 and setData does not reset it, so a new list keeps the old index
 * highlighted.
 */
package com.mi.global.pocobbs.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.CircleListModel
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

/**
 * The circle categories of the all-circles screen; the selected one shows its marker. A tap
 * selects the row and reports its index.
 */
class CircleLeftListAdapter :
    BaseQuickAdapter<CircleListModel.Data.Board, BaseViewHolder>(R.layout.circle_left_list_item) {

    private var selectedIndex = 0
    /**
     * Null until a listener is set, so a tap still moves the selection but reports nothing.
     */
    private var listener: ((Int) -> Unit)? = null

    fun setOnCircleCategorySelectedListener(l: (Int) -> Unit) {
        listener = l
    }

    fun setData(model: CircleListModel) {
        // A null data or list gives an empty list rather than an error.
        setList(model.data?.list.orEmpty())
    }

    override fun convert(holder: BaseViewHolder, item: CircleListModel.Data.Board) {
        val index = data.indexOf(item)
        val selected = index == selectedIndex
        val title = holder.getView<TextView>(R.id.singleTitle)
        title.text = item.board_type
        title.isSelected = selected
        // INVISIBLE rather than GONE keeps the anchor's space, so selected and unselected rows
        // stay the same width.
        holder.getView<View>(R.id.anchor).visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.isSelected = selected
        holder.itemView.setTalkBackBtnType()
        holder.itemView.setOnClickListener {
            val old = selectedIndex
            // The index is looked up again at tap time, because the list can change after the row
            // was bound.
            selectedIndex = data.indexOf(item)
            notifyItemChanged(old)
            notifyItemChanged(selectedIndex)
            listener?.invoke(selectedIndex)
        }
    }
}
