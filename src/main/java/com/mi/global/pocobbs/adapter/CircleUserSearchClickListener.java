/*
 * Packs seven click actions into one listener class: the constructor stores a type code and two
 * untyped arguments, and onClick casts them and forwards them with the clicked view to the
 * matching static handler. Each type code must be paired with arguments of the classes its branch
 * casts to, or a ClassCastException is thrown when the click arrives, not at construction.
 */
package com.mi.global.pocobbs.adapter;

import android.app.Activity;
import android.view.View;

import com.mi.global.pocobbs.model.CircleInfoModel;
import com.mi.global.pocobbs.model.CircleListModel;
import com.mi.global.pocobbs.model.HomeListItemWrapper;
import com.mi.global.pocobbs.model.UserSearchResultListModel;
import com.mi.global.pocobbs.ui.circle.CircleDetailActivity;
import com.mi.global.pocobbs.utils.PermissionUtil;
import com.mi.global.pocobbs.view.SearchHistoryCellView;
import com.mi.global.pocobbs.view.ShortContentDetailRichView;

import refs.ContentRef;

import java.util.List;

public final class CircleUserSearchClickListener implements
		View.OnClickListener {

	// selects which handler onClick dispatches to
	public final int type;
	public final Object item;
	public final Object object;
	public CircleUserSearchClickListener(int type, Object item, Object object) {
		this.type = type;
		this.item = item;
		this.object = object;
	}
	@Override
	public void onClick(View view) {
		// Argument roles differ by branch: in cases 1, 3, 4 and the default, item is the owning
		// adapter, activity or view; in cases 0 and 2 item is the data and object the adapter;
		// case 5 takes a callback and a view.
		switch (type) {
		case 0:
			HomeListAdapter.onWrapperMoreClick((HomeListItemWrapper) item, (HomeListAdapter) object, view);
			break;
		case 1:
			PostDetailListAdapter.onCircleClick((PostDetailListAdapter) item, (CircleInfoModel.Data) object, view);
			break;
		case 2:
			SearchResultUserAdapter.onUserClick((UserSearchResultListModel.Data) item, (SearchResultUserAdapter) object, view);
			break;
		case 3:
			CircleDetailActivity.onBoardItemClick((CircleDetailActivity) item, (CircleListModel.Data.Board.BoardItem) object, view);
			break;
		case 4:
			PermissionUtil.onPermissionDialogClick((Activity) item, (List) object, view);
			break;
		case 5:
			SearchHistoryCellView.onHistoryClick((callbacks.HistoryCallback) item, (SearchHistoryCellView) object, view);
			break;
		// Type 6 and any other unmatched value, including negatives, reach this branch.
		default:
			ShortContentDetailRichView.onContentClick((ShortContentDetailRichView) item, (ContentRef) object, view);
			break;
		}
	}
}
