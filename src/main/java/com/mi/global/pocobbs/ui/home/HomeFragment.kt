/*
 * Hosts the home screen: a search bar that opens SearchActivity, plus two top tabs, Following and
 * For you, tied to a two-page ViewPager. onCreateView inflates the binding, and onViewCreated then
 * runs initViews, which wires the click handlers, accessibility info and pager. Tab clicks only
 * move the pager. The pager's page change listener then restyles the tabs through
 * setTopTabChecked, which also records selIndex for the tabs' accessibility checked state. refresh
 * forwards a reload to whichever page fragment is showing.
 */
package com.mi.global.pocobbs.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.HomeViewPagerAdapter
import com.mi.global.pocobbs.databinding.FragmentHomeBinding
import com.mi.global.pocobbs.ui.base.BaseFragment
import com.mi.global.pocobbs.ui.search.SearchActivity
import com.mi.global.pocobbs.utils.talkBack.setTalkBackNodeInfo
import com.mi.global.pocobbs.utils.talkBack.setTalkBackType

class HomeFragment : BaseFragment() {

    /**
     * Both colours are lazy, so resources are first read inside setTopTabChecked, which runs only
     * after the view exists and the fragment is attached.
     */
    private val tabTextColorNormal: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.homeTabTextColorNormal, null)
    }
    private val tabTextColorSelected: Int by lazy {
        ResourcesCompat.getColor(resources, R.color.white, null)
    }
    private lateinit var viewBinding: FragmentHomeBinding
    private lateinit var adapter: HomeViewPagerAdapter
    /**
     * Index of the highlighted tab: 0 is Following, anything else is For you. setTabDes reads it
     * to report each tab's checked state.
     */
    private var selIndex: Int = 0

    companion object {
        /**
         * Only moves the pager. The highlight changes when the listener in initViews receives
         * onPageSelected(0).
         */
        private fun onFollowingTabClick(binding: FragmentHomeBinding, view: View) {
            binding.homeViewPager.currentItem = 0
        }

        private fun onForYouTabClick(binding: FragmentHomeBinding, view: View) {
            binding.homeViewPager.currentItem = 1
        }

        private fun onSearchBarClick(fragment: HomeFragment, view: View) {
            SearchActivity.open(fragment.requireContext())
        }

    }

    private fun initViews() {
        val binding = viewBinding
        binding.homeSearchBar.run {
            statusBarView.layoutParams.height = statusBarHeight
            searchBarBg.contentDescription = requireContext().getString(R.string.str_des_enter_search)
            searchBarBg.setOnClickListener {
                onSearchBarClick(this@HomeFragment, it)
            }
            homeTopTabContainer.run {
                // Following
                homeTopTabItemFollowing.homeTopTabItemTitle.text = getString(R.string.tab_following)
                homeTopTabItemFollowing.root.apply {
                    setOnClickListener {
                        onFollowingTabClick(binding, it)
                    }
                    setTabDes(this,0)
                }
                // For you
                homeTopTabItemForYou.homeTopTabItemTitle.text = getString(R.string.tab_for_you)
                homeTopTabItemForYou.root.apply {
                    setOnClickListener {
                        onForYouTabClick(binding, it)
                    }
                    setTabDes(this,1)
                }
            }
            // The search background is announced as an editable, clickable text field, although
            // tapping it only opens SearchActivity.
            searchBarBg.setTalkBackType(EditText::class.java) { _, info ->
                info.isEditable = true
                info.isClickable = true
            }
        }

        // Default to for you
        setTopTabChecked(1)

        adapter = HomeViewPagerAdapter(childFragmentManager)
        binding.homeViewPager.adapter = adapter
        binding.homeViewPager.currentItem = 1
        binding.homeViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setTopTabChecked(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Any index other than 0 highlights For you. For example, index 1 turns the For you title
     * white and shows its indicator, while Following gets the normal colour and an INVISIBLE
     * indicator that still keeps its layout space.
     */
    private fun setTopTabChecked(index: Int) {
        val binding = viewBinding
        binding.homeSearchBar.homeTopTabContainer.run {
            // Following
            if (index == 0) {
                homeTopTabItemFollowing.run {
                    homeTopTabItemTitle.setTextColor(tabTextColorSelected)
                    homeTopTabItemIndicator.visibility = View.VISIBLE
                }
                homeTopTabItemForYou.run {
                    homeTopTabItemTitle.setTextColor(tabTextColorNormal)
                    homeTopTabItemIndicator.visibility = View.INVISIBLE
                }
            } else {
                homeTopTabItemFollowing.run {
                    homeTopTabItemTitle.setTextColor(tabTextColorNormal)
                    homeTopTabItemIndicator.visibility = View.INVISIBLE
                }
                homeTopTabItemForYou.run {
                    homeTopTabItemTitle.setTextColor(tabTextColorSelected)
                    homeTopTabItemIndicator.visibility = View.VISIBLE
                }
            }
        }
        // This is stored after the styling, so setTabDes callbacks that run later report the new
        // tab as checked.
        selIndex = index
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentHomeBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * viewBinding and adapter are lateinit, so calling this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    fun refresh() {
        val binding = viewBinding
        val viewPager: ViewPager = binding.homeViewPager
        adapter.run {
            // The returned fragment is refreshed only if it is added and its type matches the page
            // position. Any other case does nothing.
            val f = getItem(viewPager.currentItem)
            if (f.isAdded) {
                if (viewPager.currentItem == 0 && f is HomeFollowingFragment) {
                    f.refresh()
                }
                if (viewPager.currentItem == 1 && f is HomeForYouFragment) {
                    f.refresh()
                }
            }
        }
    }

    /**
     * The lambda reads selIndex whenever it runs, not when it is registered, so the checked state
     * follows the latest setTopTabChecked call.
     */
    private fun setTabDes(view: View,index:Int) {
        view.setTalkBackNodeInfo {_, info ->
            info.className = Button::class.java.name
            info.isCheckable = true
            info.isChecked = selIndex == index
        }
    }

}
