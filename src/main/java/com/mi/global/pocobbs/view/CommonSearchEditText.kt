/*
 * A search bar view that inflates a layout holding an input field, an icon, a topic symbol, a
 * cover view and a clear button. Each of the three constructors inflates that layout, fixes the
 * bar's height at 36dp and wires the clear button to the input. disable() shows the cover over the
 * input, and enabled() hides it again. Clicks on the bar go to the cover, so a disabled bar can
 * act as a single button. Child views are looked up by id only on first use, which is after
 * inflation.
 */
package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class CommonSearchEditText : ConstraintLayout {
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.cu_common_search_edit_text, this)
        // The explicit 36dp height replaces the WRAP_CONTENT height that these params were created
        // with.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            height = ScreenUtil.dp2Px(context, 36)
        }
        clearBtn.setTalkBackBtnType()
        clearBtn.setOnClickListener { textInput.clear() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.cu_common_search_edit_text, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            height = ScreenUtil.dp2Px(context, 36)
        }
        clearBtn.setTalkBackBtnType()
        clearBtn.setOnClickListener { textInput.clear() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.cu_common_search_edit_text, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            height = ScreenUtil.dp2Px(context, 36)
        }
        clearBtn.setTalkBackBtnType()
        clearBtn.setOnClickListener { textInput.clear() }
    }

    /**
     * Lazy lookup matters here because property initializers run before a secondary constructor's
     * body. A direct findViewById would run before inflate() and find nothing.
     */
    private val textInput by lazy { findViewById<FontEditText>(R.id.input) }

    val input: FontEditText get() = textInput

    private val icon by lazy { findViewById<ImageView>(R.id.icon) }

    private val topicSymbol by lazy { findViewById<FontTextView>(R.id.topicSymbol) }

    private val cover by lazy { findViewById<View>(R.id.cover) }

    val clearBtn: View by lazy { findViewById<AppCompatImageView>(R.id.clearBtn) }

    /**
     * Only the cover receives this listener. While the cover is GONE (after enabled()), it takes
     * no touches, so the listener does not fire.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        cover.setOnClickListener(l)
    }

    fun setIcon(icon: Int) {
        this.icon.setImageResource(icon)
    }

    /**
     * The cover is made visible so that taps land on it and reach the listener given to
     * setOnClickListener.
     */
    fun disable() {
        textInput.apply {
            isEnabled = false
            isClickable = false
            isFocusable = false
        }
        cover.visibility = View.VISIBLE
    }

    fun enabled() {
        textInput.apply {
            isEnabled = true
            isClickable = true
            isFocusable = true
        }
        cover.visibility = View.GONE
    }

    fun setInputText(text: String) {
        textInput.setText(text)
        textInput.setSelection()
    }

    fun showSoftInput() {
        textInput.apply {
            // disable() cleared the enabled state and focusability, so they are restored first;
            // requestFocus() fails on a view that is not enabled and focusable.
            isEnabled = true
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon occupying its space in the layout while the topic
     * symbol is shown.
     */
    fun showTopicSymbol() {
        icon.visibility = View.INVISIBLE
        topicSymbol.visibility = View.VISIBLE
        (icon.layoutParams as LayoutParams).apply {
            rightMargin = ScreenUtil.dp2Px(context, 4)
        }
    }
}
