/*
 * Binds the feedback layout: labels, two text inputs, a counter, a screenshot list, a scroll
 * container, a title bar and a bottom view. bind checks ten child IDs in a fixed nested order and
 * builds an immutable holder over the ConstraintLayout root. Both inflate overloads inflate the
 * layout and then call bind, so every entry point requires the same ten views.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontEditText;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
    public final FontTextView contactInfo;
    /**
     * editContractInfo and editFeedback share the FontEditText type; they differ only by ID.
     */
    public final FontEditText editContractInfo;
    public final FontEditText editFeedback;
    public final FontTextView feedback;
    /**
     * A text view found under R.id.numIndicator; bind gives it no content.
     */
    public final FontTextView numIndicator;
    private final ConstraintLayout rootView;
    public final FontTextView screenShots;
    public final RecyclerView screenShotsList;
    /**
     * The NestedScrollView is looked up by ID like the others, so it is a descendant of the root,
     * not the root itself.
     */
    public final NestedScrollView scrollView;
    public final TitleBar titleBar;
    /**
     * Kept as a plain View: bind applies no cast, so any view type with this ID satisfies the
     * lookup.
     */
    public final View viewBottom;

    private ActivityFeedbackBinding(ConstraintLayout constraintLayout, FontTextView fontTextView, FontEditText fontEditText, FontEditText fontEditText2, FontTextView fontTextView2, FontTextView fontTextView3, FontTextView fontTextView4, RecyclerView recyclerView, NestedScrollView nestedScrollView, TitleBar titleBar, View view) {
        this.rootView = constraintLayout;
        this.contactInfo = fontTextView;
        this.editContractInfo = fontEditText;
        this.editFeedback = fontEditText2;
        this.feedback = fontTextView2;
        this.numIndicator = fontTextView3;
        this.screenShots = fontTextView4;
        this.screenShotsList = recyclerView;
        this.scrollView = nestedScrollView;
        this.titleBar = titleBar;
        this.viewBottom = view;
    }

    /**
     * Checks contactInfo, editContractInfo, editFeedback, feedback, numIndicator, screenShots,
     * screenShotsList, scrollView, titleBar and viewBottom in that order. Each step runs only if
     * the one before found its view. i is reassigned just before each lookup, so on failure it
     * holds the missing ID. Example: if the first eight exist but titleBar is absent, the message
     * names R.id.titleBar.
     */
    public static ActivityFeedbackBinding bind(View view) {
        int i = R.id.contactInfo;
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, i);
        if (fontTextView != null) {
            i = R.id.editContractInfo;
            FontEditText fontEditText = (FontEditText) ViewBindings.findChildViewById(view, i);
            if (fontEditText != null) {
                i = R.id.editFeedback;
                FontEditText fontEditText2 = (FontEditText) ViewBindings.findChildViewById(view, i);
                if (fontEditText2 != null) {
                    i = R.id.feedback;
                    FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, i);
                    if (fontTextView2 != null) {
                        i = R.id.numIndicator;
                        FontTextView fontTextView3 = (FontTextView) ViewBindings.findChildViewById(view, i);
                        if (fontTextView3 != null) {
                            i = R.id.screenShots;
                            FontTextView fontTextView4 = (FontTextView) ViewBindings.findChildViewById(view, i);
                            if (fontTextView4 != null) {
                                i = R.id.screenShotsList;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (recyclerView != null) {
                                    i = R.id.scrollView;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                    if (nestedScrollView != null) {
                                        i = R.id.titleBar;
                                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
                                        if (titleBar != null) {
                                            i = R.id.viewBottom;
                                            // The last lookup skips the cast because the field
                                            // type is View.
                                            View findViewById = ViewBindings.findChildViewById(view, i);
                                            if (findViewById != null) {
                                                // The root cast to ConstraintLayout runs only here,
                                                // after all ten children were found, so a wrong root
                                                // type shows up as ClassCastException rather than a
                                                // missing-view error.
                                                return new ActivityFeedbackBinding((ConstraintLayout) view, fontTextView, fontEditText, fontEditText2, fontTextView2, fontTextView3, fontTextView4, recyclerView, nestedScrollView, titleBar, findViewById);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested ifs to this throw. The message uses
        // getResourceName on the ID left in i, so it names the first view missing in the order
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and false, so the returned root is detached and the caller must add it.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached even when z is true, so bind receives the layout's ConstraintLayout
     * rather than the parent. The manual addView then attaches it, which requires viewGroup to be
     * non-null.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_feedback, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
