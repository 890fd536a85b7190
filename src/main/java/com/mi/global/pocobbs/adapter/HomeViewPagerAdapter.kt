package com.mi.global.pocobbs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mi.global.pocobbs.ui.home.HomeFollowingFragment
import com.mi.global.pocobbs.ui.home.HomeForYouFragment

/**
 * The two home tabs: page 0 Following, page 1 For you. The pages are made once, so getItem hands
 * back the fragment that is shown.
 */
class HomeViewPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages: List<Fragment> = listOf(HomeFollowingFragment(), HomeForYouFragment())

    override fun getCount() = pages.size

    override fun getItem(position: Int): Fragment = pages[position]
}
