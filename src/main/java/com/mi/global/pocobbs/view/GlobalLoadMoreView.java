/*
 * Load-more footer for BaseRecyclerViewAdapterHelper list adapters. It inflates load_more_layout
 * and maps the loading state to the whole footer, while the complete, end and fail states all
 * share one blank child view.
 */
package com.mi.global.pocobbs.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mi.global.pocobbs.R;

public final class GlobalLoadMoreView extends BaseLoadMoreView {
    @Override
    public View getRootView(ViewGroup parent) {
        // Inflated with attachToRoot false, as RecyclerView item views must be; the parent only
        // supplies layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        View view = holder.itemView;
        return view;
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.blankView);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.blankView);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.blankView);
    }
}
