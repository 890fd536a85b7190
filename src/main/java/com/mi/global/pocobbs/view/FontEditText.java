/*
 * Turns the font-aware text view below into an editable field: it reports itself as editable,
 * keeps every text buffer editable, moves the cursor with arrow keys, saves its text across state
 * restores and presents itself to accessibility as an EditText. The font and line spacing still
 * come from the parent constructor.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public final class FontEditText extends FontTextView {

    @Override
    public boolean getDefaultEditable() {
        return true;
    }

    @Override
    public MovementMethod getDefaultMovementMethod() {
        return ArrowKeyMovementMethod.getInstance();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return EditText.class.getName();
    }

    @Override
    public boolean getFreezesText() {
        return true;
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt ellipsis) {
        // Marquee scrolling is refused with an exception; every other mode, null included, goes on
        // to the parent.
        if (ellipsis == TextUtils.TruncateAt.MARQUEE) {
            throw new IllegalArgumentException("EditText cannot use the ellipsize mode TextUtils.TruncateAt.MARQUEE".toString());
        }
        super.setEllipsize(ellipsis);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The caller's buffer type is ignored, so text set as NORMAL or SPANNABLE still ends up
        // editable.
        super.setText(text, TextView.BufferType.EDITABLE);
    }

    public final void clear() {
        setText("");
    }

    public FontEditText(Context context) {
        this(context, null, android.R.attr.editTextStyle);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
