package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mi.global.pocobbs.databinding.CommonEmptyViewBinding

/**
 * Empty-state view: the image and hint text of common_empty_view. Used in layouts and created in
 * code as an adapter's empty view.
 */
class CommonEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CommonEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** The hint text under the image. */
    var text: CharSequence?
        get() = binding.emptyHintText.text
        set(value) {
            binding.emptyHintText.text = value
        }

    fun setText(@StringRes textResId: Int) {
        binding.emptyHintText.setText(textResId)
    }

    fun setImageAndText(@DrawableRes imageResId: Int, @StringRes textResId: Int) {
        binding.emptyImage.setImageResource(imageResId)
        binding.emptyHintText.setText(textResId)
    }
}
