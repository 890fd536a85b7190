package com.mi.global.pocobbs.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline of the view's full bounds with the given corner radius in pixels. The view must also
 * set clipToOutline for the corners to clip what it draws.
 */
class RoundedCornerOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
