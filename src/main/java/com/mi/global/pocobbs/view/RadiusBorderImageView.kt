package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.mi.global.pocobbs.utils.ScreenUtil

/**
 * ImageView whose picture is clipped to rounded corners, 5dp unless setCornerRadius changes it.
 */
class RadiusBorderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setCornerRadius(ScreenUtil.dp2Px(context, 5))
    }

    /**
     * @param radius corner radius in pixels
     */
    fun setCornerRadius(radius: Int) {
        outlineProvider = RoundedCornerOutlineProvider(radius.toFloat())
        clipToOutline = true
    }
}
