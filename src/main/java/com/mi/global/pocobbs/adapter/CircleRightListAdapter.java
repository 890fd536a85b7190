/*
 * Shows a list of forum boards, each row with a banner image, the board name and a member-count
 * line. The image comes from Coil, or from a fallback drawable when the banner is empty. setData
 * clears the list given to the constructor and refills it in place; that list was also handed to
 * the base adapter. A row tap goes through a static bridge to the listener set by
 * setOnCircleSelectedListener, and does nothing while no listener is set.
 */
package com.mi.global.pocobbs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.model.CircleListModel;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CircleRightListAdapter extends BaseQuickAdapter<CircleListModel.Data.Board.BoardItem, BaseViewHolder> {

    /**
     * Same list object passed to super, so setData changes what the base adapter holds. It must be
     * mutable, because clear and add run on it.
     */
    private final List<CircleListModel.Data.Board.BoardItem> dataList;
    /**
     * Null until setOnCircleSelectedListener is called; handleItemClick skips the call while it is
     * null.
     */
    private Function1<? super CircleListModel.Data.Board.BoardItem, Unit> listener;

    public CircleRightListAdapter(List<CircleListModel.Data.Board.BoardItem> dataList) {
        super(R.layout.circle_right_list_item, dataList);
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.dataList = dataList;
    }

    // Bit 0 of mask selects a fresh empty list instead of the given one.
    public CircleRightListAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    public CircleRightListAdapter() {
        // Passing mask 1 swaps the null list for a new ArrayList before the main constructor's
        // not-null check can reject it.
        this(null, 1, null);
    }

    /**
     * If newList is null or empty the list ends up empty. Items are copied one by one, so newList
     * itself is not kept. Passing dataList itself yields an empty list, because clear empties it
     * before the copy loop reads it.
     */
    public final void setData(List<CircleListModel.Data.Board.BoardItem> newList) {
        dataList.clear();
        if (newList != null && !newList.isEmpty()) {
            for (CircleListModel.Data.Board.BoardItem boardItem : newList) {
                dataList.add(boardItem);
            }
        }
        // Rebinds every row, since no finer change range is tracked.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CircleListModel.Data.Board.BoardItem boardItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(boardItem, "item");
        final ImageView iconIV = baseViewHolder.getView(R.id.icon);
        final TextView singleTitleTV = baseViewHolder.getView(R.id.singleTitle);
        final TextView subTitleTV = baseViewHolder.getView(R.id.subtitle);
        final String banner = boardItem.getBanner();
        // A null or empty banner sets the fallback drawable directly. Otherwise the same drawable
        // is the placeholder until the Coil request finishes.
        if (TextUtils.isEmpty(banner)) {
            iconIV.setImageResource(R.drawable.passport_auth_logo);
        } else {
            ImageLoader imageLoader = Coil.imageLoader(iconIV.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(iconIV.getContext());
            requestBuilder.data(banner);
            requestBuilder.target(iconIV);
            requestBuilder.placeholder(R.drawable.passport_auth_logo);
            imageLoader.enqueue(requestBuilder.build());
        }
        singleTitleTV.setText(boardItem.getBoard_name());
        // The board's preformatted collect count is inserted into the forum_member_count string
        // resource.
        final String tip = getContext().getString(R.string.forum_member_count,boardItem.getFormat_collect_cnt());
        Intrinsics.checkNotNullExpressionValue(tip, "context.getString(R.stri\u2026 item.format_collect_cnt)");
        subTitleTV.setText(tip);
        // The lambda captures this row's item, and each rebind replaces the listener on the
        // recycled itemView, so a tap always reports the currently bound item.
        baseViewHolder.itemView.setOnClickListener(view -> onItemClickBridge(this, boardItem, view));
    }

    public static void onItemClickBridge(CircleRightListAdapter adapter, CircleListModel.Data.Board.BoardItem boardItem, View view) {
        handleItemClick(adapter, boardItem, view);
    }

    private static void handleItemClick(CircleRightListAdapter circleRightListAdapter, CircleListModel.Data.Board.BoardItem item, View view) {
        Intrinsics.checkNotNullParameter(circleRightListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1<? super CircleListModel.Data.Board.BoardItem, Unit> listener = circleRightListAdapter.listener;
        if (listener != null) {
            listener.invoke(item);
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public final void setOnCircleSelectedListener(Function1<? super CircleListModel.Data.Board.BoardItem, Unit> l) {
        Intrinsics.checkNotNullParameter(l, "l");
        this.listener = l;
    }
}
