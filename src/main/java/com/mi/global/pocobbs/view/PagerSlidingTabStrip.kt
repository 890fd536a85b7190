/*
 * Keeps a horizontal LinearLayout of tabs inside this scroll view and follows a ViewPager through
 * pageListener. setViewPager registers the listener and builds the tabs. notifyDataSetChanged
 * rebuilds them from the adapter when the titles or the page count change. Scroll callbacks store
 * the current page and its fractional offset, scroll the strip so that tab sits scrollOffset from
 * the left edge, and redraw. onDraw then places the indicator from that stored position and
 * offset. Drawing setters only invalidate, while text and layout setters restyle every tab.
 */
package com.mi.global.pocobbs.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.mi.global.pocobbs.databinding.TabTextItemBinding

/**
 * Tab strip for a ViewPager: one text tab (tab_text_item) per page titled by
 * PagerAdapter.getPageTitle, an indicator under the current tab that follows the scroll, an
 * underline along the bottom and dividers between tabs. The selected tab's text has its own colour.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context)
    private var pager: ViewPager? = null

    /**
     * currentPosition and currentPositionOffset follow the pager while it scrolls and drive the
     * indicator. selectedPosition is the page the pager has selected and drives the tab text
     * colour and selected state.
     */
    private var currentPosition = 0
    private var currentPositionOffset = 0f
    private var selectedPosition = 0

    private val rectPaint = Paint().apply { isAntiAlias = true; style = Paint.Style.FILL }
    private val dividerPaint = Paint().apply { isAntiAlias = true }

    private val dm = resources.displayMetrics
    private var indicatorColor = 0xFF666666.toInt()
    private var underlineColor = 0x1A000000
    private var dividerColor = 0x1A000000
    /**
     * Sizes are converted from dp to pixels once, using the display density at construction; the
     * setters below take pixels directly.
     */
    private var indicatorHeight = dp(8f)
    private var underlineHeight = dp(2f)
    private var dividerPadding = dp(12f)
    private var dividerWidth = dp(1f)
    private var tabPadding = dp(24f)
    private var scrollOffset = dp(52f)
    /**
     * 12sp is converted with the scaled density, so the default text size follows the user's font
     * scale at construction.
     */
    private var tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, dm).toInt()
    private var tabTextColor = 0xFF666666.toInt()
    private var selectedTabTextColor = 0xFF666666.toInt()
    private var shouldExpand = false
    private var textAllCaps = true
    /**
     * Holds the last value passed to scrollTo, so repeated calls with the same target skip
     * scrolling.
     */
    private var lastScrollX = 0

    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentPosition = position
            currentPositionOffset = positionOffset
            // A position with no tab, for example before the tabs are built, skips scrolling and
            // redrawing, but the stored position and offset still update.
            val child = tabsContainer.getChildAt(position) ?: return
            // Example: halfway from page 2 to page 3, with tab 2 being 200 px wide, the offset is
            // 100. The strip then scrolls to tab 2's left edge plus 100, minus scrollOffset.
            scrollToChild(position, (positionOffset * child.width).toInt())
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            selectedPosition = position
            updateTabStyles()
            // Reuses the scroll path with offset 0 to snap the stored position, the strip and the
            // indicator onto the selected page.
            onPageScrolled(position, 0f, 0)
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once the pager is idle, the strip is aligned on the current item's tab with no
                // offset.
                scrollToChild(pager?.currentItem ?: 0, 0)
            }
        }
    }

    init {
        // Filling the viewport lets tabs with shouldExpand stretch across the full width when
        // together they are narrower than the view.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // A ViewGroup skips onDraw by default, and onDraw is where the indicator, underline and
        // dividers are drawn.
        setWillNotDraw(false)
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, dm).toInt()

    fun setViewPager(pager: ViewPager) {
        // Throws IllegalStateException for a pager without an adapter. The listener is then taken
        // off any earlier pager, so only one pager updates the strip.
        checkNotNull(pager.adapter) { "ViewPager does not have adapter instance." }
        this.pager?.removeOnPageChangeListener(pageListener)
        this.pager = pager
        pager.addOnPageChangeListener(pageListener)
        notifyDataSetChanged()
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    fun notifyDataSetChanged() {
        val pager = pager ?: return
        val adapter = pager.adapter ?: return
        tabsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (i in 0 until adapter.count) {
            val tab = TabTextItemBinding.inflate(inflater, tabsContainer, false).root
            tab.text = adapter.getPageTitle(i)
            tab.isFocusable = true
            // The captured i makes a tap on a tab move the pager to that tab's page.
            tab.setOnClickListener { pager.currentItem = i }
            tabsContainer.addView(tab)
        }
        currentPosition = pager.currentItem
        selectedPosition = pager.currentItem
        currentPositionOffset = 0f
        updateTabStyles()
        // Posted so the tabs are laid out and their left edges are known before scrolling.
        post { scrollToChild(currentPosition, 0) }
    }

    private fun updateTabStyles() {
        for (i in 0 until tabsContainer.childCount) {
            // Every child comes from tab_text_item in notifyDataSetChanged, which is what this
            // cast depends on.
            val tab = tabsContainer.getChildAt(i) as FontTextView
            // New LayoutParams are built on each pass. Zero width with weight 1 shares the row
            // equally; otherwise each tab wraps its text.
            tab.layoutParams = if (shouldExpand) {
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            }
            tab.setPadding(tabPadding, 0, tabPadding, 0)
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
            tab.isAllCaps = textAllCaps
            tab.isSelected = i == selectedPosition
            tab.setTextColor(if (i == selectedPosition) selectedTabTextColor else tabTextColor)
        }
    }

    private fun scrollToChild(position: Int, offset: Int) {
        val child = tabsContainer.getChildAt(position) ?: return
        var newScrollX = child.left + offset
        // Example: tab 0 with offset 0 scrolls to x 0, its left edge. Any other case subtracts
        // scrollOffset so part of the previous tab stays visible. HorizontalScrollView.scrollTo
        // clamps the result into the scrollable range.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX
            scrollTo(newScrollX, 0)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode || tabsContainer.childCount == 0) {
            return
        }
        val h = height.toFloat()
        // The indicator slides from the current tab towards the next one while the pager scrolls.
        val currentTab = tabsContainer.getChildAt(currentPosition) ?: return
        var lineLeft = currentTab.left.toFloat()
        var lineRight = currentTab.right.toFloat()
        val nextTab = tabsContainer.getChildAt(currentPosition + 1)
        if (currentPositionOffset > 0f && nextTab != null) {
            // Linear interpolation between the two tabs. Example: at offset 0.25, with the current
            // tab spanning 0 to 100 and the next 100 to 180, the indicator spans 25 to 120.
            lineLeft = currentPositionOffset * nextTab.left + (1f - currentPositionOffset) * lineLeft
            lineRight = currentPositionOffset * nextTab.right + (1f - currentPositionOffset) * lineRight
        }
        rectPaint.color = indicatorColor
        canvas.drawRect(lineLeft, h - indicatorHeight, lineRight, h, rectPaint)
        rectPaint.color = underlineColor
        // Drawn after the indicator, so the underline paints over the indicator's bottom
        // underlineHeight pixels. It spans the whole tab row, which can be wider than the visible
        // area.
        canvas.drawRect(0f, h - underlineHeight, tabsContainer.width.toFloat(), h, rectPaint)
        dividerPaint.color = dividerColor
        dividerPaint.strokeWidth = dividerWidth.toFloat()
        // childCount - 1 dividers, one on the right edge of each tab except the last, inset
        // dividerPadding from the top and bottom.
        for (i in 0 until tabsContainer.childCount - 1) {
            val tab = tabsContainer.getChildAt(i)
            canvas.drawLine(tab.right.toFloat(), dividerPadding.toFloat(), tab.right.toFloat(), h - dividerPadding, dividerPaint)
        }
    }

    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        invalidate()
    }

    fun setIndicatorHeight(heightPx: Int) {
        indicatorHeight = heightPx
        invalidate()
    }

    fun setUnderlineHeight(heightPx: Int) {
        underlineHeight = heightPx
        invalidate()
    }

    fun setDividerColor(color: Int) {
        dividerColor = color
        invalidate()
    }

    fun setShouldExpand(shouldExpand: Boolean) {
        this.shouldExpand = shouldExpand
        updateTabStyles()
    }

    fun setAllCaps(textAllCaps: Boolean) {
        this.textAllCaps = textAllCaps
        updateTabStyles()
    }

    /** @param textSizePx text size in pixels */
    fun setTextSize(textSizePx: Int) {
        tabTextSize = textSizePx
        updateTabStyles()
    }

    fun setTextColor(color: Int) {
        tabTextColor = color
        updateTabStyles()
    }

    /**
     * Takes a colour resource id, not a colour int, and resolves it through the view's context.
     */
    fun setTextColorResource(resId: Int) {
        setTextColor(ContextCompat.getColor(context, resId))
    }

    fun setSelectedTextColor(color: Int) {
        selectedTabTextColor = color
        updateTabStyles()
    }

    fun setSelectedTextColorResource(resId: Int) {
        setSelectedTextColor(ContextCompat.getColor(context, resId))
    }

    /** @param paddingPx left and right padding of each tab in pixels */
    fun setTabPaddingLeftRight(paddingPx: Int) {
        tabPadding = paddingPx
        updateTabStyles()
    }
}
