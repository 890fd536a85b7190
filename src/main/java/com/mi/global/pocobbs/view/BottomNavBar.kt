/*
 * Inflates bottom_nav_bar into itself and keeps its four tab items in a list whose index is the
 * tab position. Each item's click handler updates the selection first and then calls the listener
 * with the index and the clicked view, so a listener that reads currentTabIndex already sees the
 * new tab. The home item's icon can be swapped between its own icon and the back-to-top icon, and
 * isToTopIconShown records which one is showing.
 */
package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.BottomNavBarBinding
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

/**
 * Main bottom bar (bottom_nav_bar): tabs 0 home, 1 circle, 2 message, 3 me, and the publish
 * button. Tapping a tab selects it and calls the listener, also when it is already selected.
 */
class BottomNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BottomNavBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * List order fixes the index used by selectTab, the listener and currentTabIndex, so
     * reordering it changes what each index means.
     */
    private val items = listOf(binding.navBarHeadlines, binding.navBarForum, binding.navBarDiscover, binding.navBarMe)

    val publishButton: View = binding.publishButton

    var currentTabIndex = 0
        private set

    /** Whether the home tab shows the back-to-top icon instead of its own. */
    var isToTopIconShown = false
        private set

    private var onCheckedChangeListener: ((position: Int, item: View) -> Unit)? = null

    init {
        items[0].setIconAndTitle(R.mipmap.ic_nav_home, R.string.str_nav_home)
        items[1].setIconAndTitle(R.mipmap.ic_nav_circle, R.string.str_nav_circle)
        items[2].setIconAndTitle(R.mipmap.ic_nav_message, R.string.str_nav_message)
        items[3].setIconAndTitle(R.mipmap.ic_nav_me, R.string.str_nav_me)
        items.forEachIndexed { index, item ->
            item.setTalkBackBtnType()
            item.setOnClickListener {
                selectTab(index)
                onCheckedChangeListener?.invoke(index, it)
            }
        }
        // Starts on tab 0 without notifying anyone, because no listener can be set yet during
        // init.
        selectTab(0)
    }

    fun setOnCheckedChangeListener(listener: (position: Int, item: View) -> Unit) {
        onCheckedChangeListener = listener
    }

    private fun selectTab(index: Int) {
        currentTabIndex = index
        // Exactly one item is selected after each call, and an item's selected state drives its
        // colours.
        items.forEachIndexed { i, item -> item.isSelected = i == index }
    }

    fun showToTopIcon() {
        // Only the icon changes here; the home tab's title and content description stay as they
        // were.
        items[0].setIcon(R.mipmap.ic_nav_to_top)
        isToTopIconShown = true
    }

    fun resetHomeTabIcons() {
        items[0].setIcon(R.mipmap.ic_nav_home)
        isToTopIconShown = false
    }
}
