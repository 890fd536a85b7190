/*
 * Inflates bottom_nav_bar_item into itself and, in init, gives the title text and the icon tint
 * one shared ColorStateList. View.setSelected on this FrameLayout passes the state down to its
 * children, which is how both the title and the icon switch colour. setIconAndTitle sets the icon,
 * the title and the content description together. setIcon alone swaps the image and leaves the
 * title and description untouched.
 */
package com.mi.global.pocobbs.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.BottomNavBarItemBinding

/**
 * One tab of BottomNavBar (bottom_nav_bar_item): icon over title, both in the selected colour
 * while the item is selected.
 */
class BottomNavBarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BottomNavBarItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A ColorStateList uses the first entry whose states match. The selected entry must
        // therefore come before the empty catch-all, or every state would get the normal colour.
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(context, R.color.tabSelectedColor),
                ContextCompat.getColor(context, R.color.tabNormalColor)
            )
        )
        binding.navItemTitle.setTextColor(colors)
        ImageViewCompat.setImageTintList(binding.navItemIcon, colors)
    }

    fun setIconAndTitle(@DrawableRes iconResId: Int, @StringRes titleResId: Int) {
        setIcon(iconResId)
        binding.navItemTitle.setText(titleResId)
        // Copies the resolved title text so that screen readers announce the tab by its title.
        contentDescription = binding.navItemTitle.text
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        binding.navItemIcon.setImageResource(iconResId)
    }
}
