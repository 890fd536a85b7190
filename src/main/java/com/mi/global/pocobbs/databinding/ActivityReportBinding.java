/*
 * Gives an activity typed access to the report list and title bar declared in activity_report.
 * bind finds both by id under a ConstraintLayout root, and inflate calls bind after building the
 * layout. A missing view ends binding with a NullPointerException carrying its resource name.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityReportBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView reportRecyclerView;
    public final TitleBar reportTitleBar;

    private ActivityReportBinding(
            ConstraintLayout rootView,
            RecyclerView reportRecyclerView,
            TitleBar reportTitleBar) {
        this.rootView = rootView;
        this.reportRecyclerView = reportRecyclerView;
        this.reportTitleBar = reportTitleBar;
    }

    public static ActivityReportBinding bind(View rootView) {
        // Checks run in declaration order and stop at the first miss; i then holds that id, e.g.
        // R.id.reportTitleBar if only the title bar is absent, and the message below is built from
        // it.
        int i = R.id.reportRecyclerView;
        RecyclerView reportRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
        if (reportRecyclerView != null) {
            i = R.id.reportTitleBar;
            TitleBar reportTitleBar = (TitleBar)ViewBindings.findChildViewById(rootView, i);
            if (reportTitleBar != null) {

                return new ActivityReportBinding((ConstraintLayout)rootView, reportRecyclerView, reportTitleBar);
            }
        }

        // getResourceName turns the numeric id into its package:type/entry name so the message
        // identifies the view in the layout.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
