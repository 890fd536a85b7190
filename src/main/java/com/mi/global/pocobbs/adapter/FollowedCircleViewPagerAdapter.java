/*
 * Splits followed circles into ViewPager pages of eight, each a FollowedCircleGridView. Each grid
 * gets the whole list plus its page index. Pages are built up front in the constructor and in
 * refresh, kept in viewList, and added to or removed from the pager container as it asks.
 * getItemPosition always returns POSITION_NONE, so after refresh the pager discards its pages and
 * instantiates the new ones.
 */
package com.mi.global.pocobbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mi.global.pocobbs.model.CircleListModel;
import com.mi.global.pocobbs.view.FollowedCircleGridView;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FollowedCircleViewPagerAdapter extends PagerAdapter {
    /**
     * One view per page. instantiateItem returns these same objects, so a page view is reused each
     * time its position is shown again.
     */
    private final ArrayList<View> viewList;
    private final Context context;

    public FollowedCircleViewPagerAdapter(Context context, ArrayList<CircleListModel.Data.Board.BoardItem> dataList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.context = context;
        this.viewList = new ArrayList<>();
        if (!dataList.isEmpty()) {
            // One grid page per eight circles, rounded up.
            int pageCount = (dataList.size() / 8) + (dataList.size() % 8 > 0 ? 1 : 0);
            for (int i = 0; i < pageCount; i++) {
                FollowedCircleGridView followedCircleGridView = new FollowedCircleGridView(this.context);
                // The grid receives the full list and its page index; picking its slice of eight
                // is left to the grid.
                followedCircleGridView.setData(dataList, i);
                viewList.add(followedCircleGridView);
            }
        }
    }

    // Bit 1 of mask selects a fresh empty list instead of the given one.
    public FollowedCircleViewPagerAdapter(Context context, ArrayList list, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? new ArrayList() : list);
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    public final void refresh(ArrayList<CircleListModel.Data.Board.BoardItem> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        // An empty newList returns at once: the old pages stay and no change is notified.
        if (!newList.isEmpty()) {
            viewList.clear();
            int pageCount = (newList.size() / 8) + (newList.size() % 8 > 0 ? 1 : 0);
            for (int i = 0; i < pageCount; i++) {
                FollowedCircleGridView followedCircleGridView = new FollowedCircleGridView(context);
                followedCircleGridView.setData(newList, i);
                viewList.add(followedCircleGridView);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // Reporting every page as gone makes the pager rebuild all pages from viewList after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        View it = viewList.get(position);
        Intrinsics.checkNotNullExpressionValue(it, "viewList[position]");
        View view = it;
        // The stored page view is added as is, so it must not still sit in a parent; destroyItem
        // removes it so a later call can add it again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The container is cast to ViewPager before removal, so this adapter only works inside a
        // ViewPager.
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // Each page view is its own key, so identity with the object from instantiateItem is the
        // match.
        return Intrinsics.areEqual(view, object);
    }
}
