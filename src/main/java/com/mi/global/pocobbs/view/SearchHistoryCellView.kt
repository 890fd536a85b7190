/*
 * Renders one search-history chip: a horizontal row holding a title and a delete icon. After each
 * changed layout it reports whether it sits beyond the first two rows. All instances share the
 * companion topList of distinct row top offsets, so a row's index is the number of distinct tops
 * seen so far minus one. That list has to be cleared before a fresh set of cells is laid out, or
 * stale rows would push every new cell past the limit.
 */
package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class SearchHistoryCellView : LinearLayout {

    private var rowIndex = 0
    private var index = 0

    /**
     * Width limit for a cell in the second row is 82% of the screen width, e.g. 885 px on a 1080
     * px screen.
     */
    private val maxRight by lazy {
        (ScreenUtil.getScreenSize(context).widthPixels * 0.82).toInt()
    }
    private val margin by lazy {
        ScreenUtil.dip2px(context, 5f)
    }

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

    private lateinit var cellTitle: TextView
    private lateinit var cellDelBtn: ImageView

    private fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.topic_search_bar_bg)
        inflate(context, R.layout.search_home_list_item_history_cell, this)
        // The cell wraps its content and has a 5 dp margin on every side.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(margin, margin, margin, margin) }

        cellTitle = findViewById(R.id.cellTitle)
        cellDelBtn = findViewById(R.id.cellDelBtn)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // A new top offset means this cell opened a new row, while cells on an existing row
            // reuse its entry, e.g. tops 0, 0, 60 in layout order give rowIndex 0, 0, 1.
            if (!topList.contains(this.top)) {
                topList.add(this.top)
            }
            rowIndex = topList.size - 1
            // true when the cell overflows the second row or lies beyond it
            onLayoutCallback?.invoke(
                (rowIndex == 1 && right > maxRight) || rowIndex > 1, cellTitle.text.toString()
            )
        }
    }

    private var onLayoutCallback: ((Boolean, String) -> Unit)? = null

    fun setData(index: Int, title: String, callback: (Boolean, String) -> Unit) {
        onLayoutCallback = callback
        cellTitle.text = title
        this.index = index
    }

    fun setOnCellClickListener(
        l: ((String) -> Unit),
        onItemDel: ((String) -> Unit)? = null
    ) {
        cellTitle.setTalkBackBtnType()
        // Both click handlers pass the title shown at click time, not the one given when the
        // listener was set.
        cellTitle.setOnClickListener {
            l.invoke(cellTitle.text.toString())
        }
        // The delete icon gets a listener and a talkback button role only when onItemDel is given.
        onItemDel?.run {
            cellDelBtn.setTalkBackBtnType()
            cellDelBtn.setOnClickListener {
                onItemDel.invoke(cellTitle.text.toString())
            }
        }
    }

    fun setText(s: String) {
        cellTitle.text = s
    }

    companion object {
        @JvmStatic
        val topList: MutableList<Int> = mutableListOf()
    }

}
