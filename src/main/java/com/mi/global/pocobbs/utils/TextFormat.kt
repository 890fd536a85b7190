package com.mi.global.pocobbs.utils

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View

/**
 * Makes every web address in the text a clickable span that opens it through LinkManager (a post
 * link opens the post, any other link the browser).
 */
fun String.formatUrls(): CharSequence {
    val spannable = SpannableString(this)
    val matcher = Patterns.WEB_URL.matcher(this)
    while (matcher.find()) {
        val url = matcher.group()
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val link = if (url.contains("://")) url else "https://$url"
                LinkManager.openLink(widget.context, link)
            }
        }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
