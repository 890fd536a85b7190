/*
 * Installs a ViewOutlineProvider that describes an oval over the view's current width and height.
 * It then turns on outline clipping, so anything drawn outside that oval is cut off.
 */
package com.mi.global.pocobbs.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView clipped to the circle (oval) that fits its bounds, used for avatars.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is rebuilt when the size changes, so the oval follows the bounds. A
                // non-square view gets an ellipse rather than a circle.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    }
}
