/*
 * Draws a row of dots for the real pages of a looping ViewPager. setViewPager rebuilds the dots
 * from the adapter's count and registers accessibility actions that step through pages with
 * wraparound. The owner then calls setDotSelected as pages change. Before setViewPager has added
 * dots, setDotSelected does nothing.
 */
package com.mi.global.pocobbs.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.mi.global.pocobbs.utils.talkBack.setIndicatorAccessibility

class HeadlinesBannerIndicator : LinearLayout {

    private val dots = arrayListOf<HeadlinesBannerIndicatorDot>()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    @SuppressLint("NotifyDataSetChanged")
    fun setViewPager(viewPager: ViewPager?) {
        viewPager ?: return
        viewPager.adapter?.let {
            dots.clear()
            removeAllViews()
            // the looping adapter has one extra page at each end
            val dotCount = it.count - 2
            for (i in 0 until dotCount) {
                addView(HeadlinesBannerIndicatorDot(context).also { dot -> dots.add(dot) })
            }
            setIndicatorAccessibility({it.count}, {viewPager.currentItem}, { currentItem, isSelectedNext ->
                val targetIndex = if(isSelectedNext){
                   currentItem + 1
                }else{
                    currentItem - 1
                }
                // Example with count 5: stepping back from page 1 gives 0 and jumps without
                // animation to page 3. Stepping forward from page 3 gives 4, which is above 3, and
                // jumps to page 1.
                if (targetIndex <= 0){
                    viewPager.setCurrentItem(it.count-2, false)
                }else if(targetIndex > dotCount){
                    viewPager.setCurrentItem(1, false)
                }else{
                    viewPager.setCurrentItem(targetIndex, true)
                }
            })
        }
        // The first dot is highlighted whatever the pager's current item is. If the adapter is
        // null, the old dots are kept and the first one is selected again.
        if (dots.isNotEmpty()) {
            dots[0].setSelected(true)
        }
    }

    /**
     * position is a dot index, not a pager index. Values outside the dots are ignored and the
     * current highlight stays.
     */
    fun setDotSelected(position: Int) {
        if (position in dots.indices) {
            dots.forEachIndexed { index, indicatorDotView ->
                indicatorDotView.setSelected(index == position)
            }
        }
    }
}
