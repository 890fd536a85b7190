/*
 * Clips an ImageView's drawing to rounded corners of the given pixel radius.
 */
package com.mi.global.pocobbs.view

import android.widget.ImageView

fun ImageView.roundedCorner(radius: Int) {
    outlineProvider = RoundedCornerOutlineProvider(radius.toFloat())
    clipToOutline = true
}
