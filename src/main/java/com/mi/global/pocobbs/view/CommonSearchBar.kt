/*
 * Provides a search bar with a status-bar spacer and a right-hand slot that holds an icon or a
 * text button; each of the two setters shows one and hides the other. Every constructor inflates
 * the same layout and sets full-width, wrap-height params, and the child views are looked up
 * lazily after that inflation. setOnSearchClickListener turns the whole bar into a tap target by
 * disabling the input and exposing a cover view. setRightImageIcon remembers its icon so that
 * refreshTheme can load it again.
 */
package com.mi.global.pocobbs.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.gyf.immersionbar.ImmersionBar

class CommonSearchBar : ConstraintLayout {

    private val cover: View by lazy { findViewById(R.id.cover) }
    private val statusBarView: View by lazy { findViewById(R.id.statusBarView) }
    private val searchBarRightBtn: ImageView by lazy { findViewById(R.id.searchBarRightBtn) }
    private val searchBarRightText: TextView by lazy { findViewById(R.id.searchBarRightText) }
    val searchEditText: CommonSearchEditText by lazy { findViewById(R.id.searchEditText) }

    /**
     * Stays 0 until setRightImageIcon is called, and refreshTheme does nothing while it is 0.
     */
    private var searchBarRightIconResId: Int = 0

    constructor(context: Context) : super(context){
        inflate(context, R.layout.cu_common_search_bar,this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        inflate(context, R.layout.cu_common_search_bar,this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        inflate(context, R.layout.cu_common_search_bar,this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun adaptStatusBar(fragment:Fragment) {
        // Falls back to a height of 0 when the fragment is not attached to an activity.
        statusBarView.layoutParams.height = fragment.activity?.let {
            ImmersionBar.getStatusBarHeight(it)
        } ?: 0
    }

    fun adaptStatusBar(activity:Activity) {
        statusBarView.layoutParams.height = ImmersionBar.getStatusBarHeight(activity)
    }

    fun hideRightContainer(){
        searchBarRightText.visibility = View.GONE
        searchBarRightBtn.visibility = View.GONE
    }

    fun refreshTheme(){
        // Loading the same resource id again picks up whatever that drawable resolves to under the
        // current theme.
        if (searchBarRightIconResId > 0){
            searchBarRightBtn.setImageResource(searchBarRightIconResId)
        }
    }

    fun setOnSearchClickListener(l: OnClickListener){
        // The text field can no longer be edited or focused, and the visible cover takes the taps
        // instead.
        searchEditText.input.isEnabled = false
        searchEditText.input.isFocusable = false
        cover.visibility = View.VISIBLE
        cover.setOnClickListener(l)
    }

    fun setRightImageIcon(iconId:Int,listener: OnClickListener){
        searchBarRightBtn.setImageResource(iconId)
        searchBarRightBtn.setOnClickListener(listener)
        searchBarRightBtn.setTalkBackBtnType()
        searchBarRightText.visibility = View.GONE
        searchBarRightBtn.visibility = View.VISIBLE
        searchBarRightIconResId = iconId
    }

    /**
     * searchBarRightIconResId is not reset here, so refreshTheme still reloads the image on the
     * now hidden icon button.
     */
    fun setRightText(btnText:String,listener: OnClickListener){
        searchBarRightText.text = btnText
        searchBarRightText.setOnClickListener(listener)
        searchBarRightText.setTalkBackBtnType()
        searchBarRightText.visibility = View.VISIBLE
        searchBarRightBtn.visibility = View.GONE
    }

    fun setInputText(text:String){
        searchEditText.setInputText(text)
    }

}
