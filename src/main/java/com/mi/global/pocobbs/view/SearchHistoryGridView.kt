/*
 * Shows the search history as wrapping chips, folded to two rows with an expand button when the
 * list is longer. setData first lays out every entry, and each cell's layout callback sorts the
 * titles into those that fit within two rows and a flag for overflow. A posted step then rebuilds
 * the box with only the fitting titles plus the fold button. The button shows all entries and
 * marks the view unfolded, and a deletion reloads the stored history and redraws it in whichever
 * mode is current.
 */
package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.SearchHistoryUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class SearchHistoryGridView : ConstraintLayout {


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
    ) : super(context, attrs, defStyleAttr) {

        initView()
    }

    private lateinit var flexboxLayout: FlexboxLayout

    private fun initView() {
        inflate(context, R.layout.search_home_list_item_history_grid, this)
        flexboxLayout = findViewById(R.id.flexboxLayout)

    }

    private var onCellClickListener: ((String) -> Unit)? = null
    internal var isFold = true
    /**
     * Deletion goes through SearchHistoryUtil and the reloaded list is redrawn. An empty list is
     * cleared here because setData ignores empty input.
     */
    private val onDel: ((String) -> Unit) = {
        SearchHistoryUtil.deleteByKey(it)
        val data = SearchHistoryUtil.getSearchHistory()
        if (isFold) {
            if (data.isEmpty()) flexboxLayout.removeAllViews()
            setData(data)
        } else {
            showExpandData(data)
        }

    }

    private val foldBtnSize by lazy {
        ScreenUtil.dip2px(context, 30f)
    }
    internal fun showExpandData(list: List<String>) {
        flexboxLayout.removeAllViews()
        if (list.isNotEmpty()) {
            list.forEach {
                val cell = SearchHistoryCellView(context)
                cell.setText(it)
                onCellClickListener?.run {
                    cell.setOnCellClickListener(this, onDel)
                }
                flexboxLayout.addView(cell)
            }
        }
        isFold = false
    }

    /**
     * Inflated once and reused. removeAllViews detaches it from the box before each re-add, which
     * Android requires for a view that already has a parent.
     */
    private val foldBtn by lazy {
        LayoutInflater.from(context).inflate(R.layout.search_grid_fold_btn, null)
    }

    private fun showFoldData(
        listTwoRows: ArrayList<String>,
        data: List<String>,
        moreThanTwoLines: Boolean
    ) {
        // Without overflow, the full set added by setData stays on screen unchanged.
        if (!moreThanTwoLines) {
            return
        }
        flexboxLayout.removeAllViews()
        if (listTwoRows.isNotEmpty()) {
            listTwoRows.forEach {
                val cell = SearchHistoryCellView(context)
                cell.setText(it)
                onCellClickListener?.run {
                    cell.setOnCellClickListener(this, onDel)
                }
                flexboxLayout.addView(cell)
            }
            //添加展开按钮
            foldBtn.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                width = foldBtnSize
                height = foldBtnSize
            }
            flexboxLayout.addView(foldBtn)
            flexboxLayout.visibility = View.VISIBLE
            foldBtn.setTalkBackBtnType()
            foldBtn.setOnClickListener {
                showExpandData(data)
            }
        }
    }

    fun setData(data: List<String>) {
        if (data.isNotEmpty()) {
            // Resets the row offsets shared by all cells, so row counting starts over for this
            // pass.
            SearchHistoryCellView.topList.clear()
            val listTwoRows: ArrayList<String> = arrayListOf()
            val list: ArrayList<String> = arrayListOf()
            var more = false
            list.addAll(data)
            flexboxLayout.removeAllViews()
            list.forEachIndexed { index, it ->
                val cell = SearchHistoryCellView(context)
                // Example: ten titles where the first six fill two rows and the rest reach a
                // third. Six titles go to listTwoRows and more becomes true, and a second-row cell
                // ending past the width limit is also left out, keeping room for the button.
                cell.setData(index, it) { pastSecondRow, title ->
                    if (!pastSecondRow) {
                        listTwoRows.add(title)
                    } else {
                        more = true
                    }
                }
                onCellClickListener?.run {
                    cell.setOnCellClickListener(this, onDel)
                }
                flexboxLayout.addView(cell)
            }
            // Posted to a later message-queue turn, by which time the cells just added are
            // expected to be laid out and their callbacks to have filled listTwoRows and more.
            flexboxLayout.post {
                showFoldData(listTwoRows, list, more)
            }
        }
    }

    fun setOnCellClickListener(l: (String) -> Unit) {
        this.onCellClickListener = l
    }
}
