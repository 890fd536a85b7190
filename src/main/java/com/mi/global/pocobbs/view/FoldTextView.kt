package com.mi.global.pocobbs.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.view.doOnLayout
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.utils.HtmlUtil

/**
 * FontTextView that can show a long text folded to a number of lines, ending in "… More". Without
 * showText it is a plain FontTextView.
 */
class FoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : FontTextView(context, attrs, defStyleAttr) {

    /** The text of the last showText call; a fold pending for an older text is dropped. */
    private var fullText: String? = null

    /**
     * Shows text (HTML, as the reply rows build it); once laid out, a text longer than maxLines lines is cut to them and ends in a
     * "More" link, which shows the whole text and runs onExpand.
     */
    fun showText(text: String, maxLines: Int, onExpand: () -> Unit) {
        fullText = text
        val shown = HtmlUtil.fromHtml(text)
        setText(shown)
        doOnLayout {
            val textLayout = getLayout()
            if (fullText !== text || textLayout == null || maxLines <= 0 || textLayout.lineCount <= maxLines) {
                return@doOnLayout
            }
            val more = context.getString(R.string.str_more)
            // Room for the ellipsis and the link on the last shown line.
            val end = (textLayout.getLineEnd(maxLines - 1) - more.length - 3).coerceAtLeast(0)
            val folded = SpannableStringBuilder(shown.subSequence(0, end).trimEnd()).append("… ")
            val start = folded.length
            folded.append(more)
            folded.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    fullText = null
                    setText(shown)
                    onExpand()
                }
            }, start, folded.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            setText(folded)
        }
    }
}
