/*
 * Shows one board's posts in two fragment pages built up front, with titles taken from the string
 * ids in the same order. getItem hands the FragmentManager the pre-built fragments, but when
 * fragments are restored, instantiateItem can return a different instance, so that one is recorded
 * per position. lazyLoadPage and refreshByPage act on the recorded fragment when there is one,
 * otherwise on the pre-built one.
 */
package com.mi.global.pocobbs.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.ui.circle.CircleDetailViewPagerFragment

/**
 * The posts of one circle in two tabs: page 0 hot, page 1 latest. The latest page loads when it is
 * first shown.
 */
class CircleDetailViewPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    boardId: Int
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = listOf(
        CircleDetailViewPagerFragment.newInstance(0, boardId),
        CircleDetailViewPagerFragment.newInstance(1, boardId)
    )
    private val titles = intArrayOf(R.string.str_hot, R.string.str_latest)
    /**
     * A slot stays null until instantiateItem has run for its position.
     */
    private val shown = arrayOfNulls<CircleDetailViewPagerFragment>(pages.size)

    override fun getCount() = pages.size

    override fun getItem(position: Int): Fragment = pages[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        (fragment as? CircleDetailViewPagerFragment)?.let { shown[position] = it }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(titles[position])

    fun lazyLoadPage(position: Int) {
        (shown.getOrNull(position) ?: pages.getOrNull(position))?.lazyLoadData()
    }

    fun refreshByPage(position: Int) {
        (shown.getOrNull(position) ?: pages.getOrNull(position))?.refreshPage()
    }
}
