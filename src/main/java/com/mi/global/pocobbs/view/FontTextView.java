/*
 * Text view that gets its typeface from one of six font weights, chosen at construction by an
 * integer XML attribute or later by a Fonts value or a font name. The constructor reads the
 * attribute, maps it through the fontPaths table and loads the typeface through FontUtil. The
 * setters load a typeface the same way but leave the line spacing as it is.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.utils.FontUtil;
import com.mi.global.pocobbs.utils.Fonts;

public class FontTextView extends AppCompatTextView {
    public static final Companion Companion = new Companion();
    private static final int DEFAULT_FONT = 2;
    /**
     * Order matters here: attribute value 0 selects ThinFont and 5 selects HeavyFont.
     */
    private static final Fonts[] fontPaths = {Fonts.ThinFont.INSTANCE, Fonts.LightFont.INSTANCE, Fonts.RegularFont.INSTANCE, Fonts.MediumFont.INSTANCE, Fonts.BoldFont.INSTANCE, Fonts.HeavyFont.INSTANCE};

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Any failure, including an option outside 0 to 5, is caught and printed. The typeface and
     * line spacing then stay at their defaults.
     */
    private final void applyFont(Context context, int option) {
        try {
            setTypeface(FontUtil.getTypeFace(context, fontPaths[option].getFontName()));
            setLineSpacing(0.0f, 1.3f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FontTextView(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        // With no attribute set, the index falls back to 2, the RegularFont entry. The styled
        // array is recycled right after the value is read.
        applyFont(context, typedArray.getInt(0, 2));
        typedArray.recycle();
    }

    public final void setFontWeight(Fonts f) {
        Context context = getContext();
        setTypeface(FontUtil.getTypeFace(context, f.getFontName()));
    }

    public final void setFontWeight(String fontName) {
        Context context = getContext();
        setTypeface(FontUtil.getTypeFace(context, fontName));
    }
}
