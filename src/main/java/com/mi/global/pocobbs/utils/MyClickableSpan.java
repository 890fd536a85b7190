/*
 * A clickable text span that runs a caller-supplied no-argument callback when tapped. It draws its
 * text in the app's primary color with no underline. The color is read from resources on the first
 * draw and then cached in a lazy holder. The synthetic constructor substitutes a do-nothing
 * listener when the caller leaves the listener out.
 */
package com.mi.global.pocobbs.utils;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mi.global.pocobbs.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyClickableSpan extends ClickableSpan {
    private final Context context;
    private final Function0<Unit> listener;
    /**
     * Resolved on its first access from updateDrawState, so resources are not read when the span
     * is constructed.
     */
    private final Lazy textColorLazy;

    public MyClickableSpan(Context context, Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.textColorLazy = LazyKt.lazy(() -> ResourcesCompat.getColor(getContext().getResources(), R.color.colorPrimary, null));
    }

    public /* synthetic */ MyClickableSpan(Context context, Function0 listener, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask marks the listener argument as omitted. In that case
        // NoOpClickListener.INSTANCE is used, so taps do nothing.
        this(context, (mask & 2) != 0 ? NoOpClickListener.INSTANCE : listener);
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.listener.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The superclass applies the link color and turns underline on. The two calls below
        // override both, so they must stay after this call.
        super.updateDrawState(ds);
        ds.setColor(getTextColor());
        ds.setUnderlineText(false);
    }

    private final int getTextColor() {
        return ((Number) this.textColorLazy.getValue()).intValue();
    }

    public final Context getContext() {
        return this.context;
    }

    public final Function0<Unit> getListener() {
        return this.listener;
    }
}
