package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet

/**
 * FontTextView whose compound drawables can be given a fixed size instead of their intrinsic one.
 */
class CompoundDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : FontTextView(context, attrs, defStyleAttr) {

    /**
     * Resizes the drawables set now (start, top, end, bottom) to width x height pixels. A drawable
     * set later keeps its own size until this is called again.
     */
    fun setDrawableWidthAndHeight(width: Int, height: Int) {
        val drawables = compoundDrawablesRelative
        drawables.forEach { it?.setBounds(0, 0, width, height) }
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
