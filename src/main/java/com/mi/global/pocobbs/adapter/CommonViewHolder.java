/*
 * Wraps a view in a plain RecyclerView.ViewHolder that holds no fields of its own, so adapters can
 * use any layout. Instances come only from the get factories on the Companion or their static
 * forwarders. One factory inflates a layout resource against a parent; the other wraps an existing
 * view. The private constructor is reached through the public one, which ignores its marker
 * argument.
 */
package com.mi.global.pocobbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CommonViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CommonViewHolder get(Context context, int resId, ViewGroup parent) {
            // attachToRoot is false, so the parent only supplies layout params and RecyclerView
            // attaches the item view itself later.
            View inflate = LayoutInflater.from(context).inflate(resId, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(resId, parent, false)");
            return new CommonViewHolder(inflate, null);
        }

        public final CommonViewHolder get(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            return new CommonViewHolder(view, null);
        }
    }

    // Static forms of the Companion methods, for Kotlin callers
    public static CommonViewHolder get(Context context, int resId, ViewGroup parent) {
        return Companion.get(context, resId, parent);
    }

    public static CommonViewHolder get(View view) {
        return Companion.get(view);
    }

    private CommonViewHolder(View view) {
        super(view);
    }

    /**
     * The marker is ignored; the factories pass null.
     */
    public CommonViewHolder(View view, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(view);
    }
}
