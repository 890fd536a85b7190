package com.mi.global.pocobbs.view;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;

import kotlin.text.StringsKt;

public final class FontEditTextKt {

    public static final boolean hasContent(FontEditText fontEditText) {
        String phone = fontEditText.getText().toString();
        // False for empty or whitespace-only text. True only when some non-whitespace character
        // remains.
        return (TextUtils.isEmpty(phone) || StringsKt.trim((CharSequence) phone).toString().equals("")) ? false : true;
    }

    public static final void setSelection(FontEditText fontEditText) {
        // Empty text is skipped. The Spannable check guards the cast below.
        boolean notEmpty = fontEditText.getText().length() > 0;
        // Moves the cursor to the end of the view's own text buffer
        if (notEmpty && fontEditText.getText() instanceof Spannable) {
            Selection.setSelection((Spannable) fontEditText.getText(), fontEditText.getText().length());
        }
    }
}
