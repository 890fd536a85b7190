package com.mi.global.pocobbs.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.mi.global.pocobbs.databinding.TitleBarBinding
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

/**
 * Screen title bar on the merge layout title_bar: status-bar spacer, back button, title, and an
 * optional right icon or submit text button. The back button finishes the host activity.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TitleBarBinding.inflate(LayoutInflater.from(context), this)

    val rightSubmitButton: FontTextView = binding.rightSubmitButton
    val titleBarTitle: FontTextView = binding.titleBarTitle
    val titleBarBackBtn: ImageView = binding.titleBarBackBtn
    val titleBarRightIcon: ImageView = binding.titleBarRightIcon

    init {
        // Screens draw under the transparent status bar, so the spacer takes its height.
        binding.statusBarView.layoutParams.height = ImmersionBar.getStatusBarHeight(context)
        rightSubmitButton.visibility = View.GONE
        titleBarRightIcon.visibility = View.GONE
        titleBarBackBtn.setTalkBackBtnType()
        titleBarBackBtn.setOnClickListener { findActivity(context)?.finish() }
    }

    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    fun setTitle(@StringRes titleResId: Int) {
        titleBarTitle.setText(titleResId)
    }

    fun setTitle(title: String) {
        titleBarTitle.text = title
    }

    fun setBackIcon(@DrawableRes iconResId: Int) {
        titleBarBackBtn.setImageResource(iconResId)
    }

    /**
     * Shows the right text button with the given text; it replaces the right icon.
     */
    fun setSubmitButton(@StringRes textResId: Int, listener: OnClickListener) {
        rightSubmitButton.setText(textResId)
        rightSubmitButton.setOnClickListener(listener)
        rightSubmitButton.setTalkBackBtnType()
        rightSubmitButton.visibility = View.VISIBLE
        titleBarRightIcon.visibility = View.GONE
    }

    /**
     * Shows the right icon; a tap runs listener. It replaces the submit button.
     */
    fun setRightIcon(@DrawableRes iconResId: Int, listener: () -> Unit) {
        titleBarRightIcon.setImageResource(iconResId)
        titleBarRightIcon.setOnClickListener { listener() }
        titleBarRightIcon.setTalkBackBtnType()
        titleBarRightIcon.visibility = View.VISIBLE
        rightSubmitButton.visibility = View.GONE
    }
}
