@file:JvmName("FontEditTextKt")

package com.mi.global.pocobbs.view

import android.text.Selection
import android.text.Spannable
import android.text.TextUtils

fun FontEditText.hasContent(): Boolean {
    val phone = text.toString()
    // False for empty or whitespace-only text. True only when some non-whitespace character
    // remains.
    return !(TextUtils.isEmpty(phone) || phone.trim() == "")
}

fun FontEditText.setSelection() {
    // Empty text is skipped. The Spannable check guards the cast below.
    val notEmpty = text.length > 0
    // Moves the cursor to the end of the view's own text buffer
    if (notEmpty && text is Spannable) {
        Selection.setSelection(text as Spannable, text.length)
    }
}
