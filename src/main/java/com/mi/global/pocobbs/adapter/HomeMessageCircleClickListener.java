/*
 * Collects seven click actions from the home feed, message list, circle search, reply list and two
 * dialogs behind one listener class; onClick switches on the type code and casts item and object
 * to the parameters of the chosen static handler.
 */
package com.mi.global.pocobbs.adapter;

import android.view.View;

import com.mi.global.pocobbs.model.CircleListModel;
import com.mi.global.pocobbs.model.HomeFeedListModel;
import com.mi.global.pocobbs.model.HomeListItemWrapper;
import com.mi.global.pocobbs.model.UserReplyModel;
import com.mi.global.pocobbs.view.CommonAlertDialog;
import com.mi.global.pocobbs.view.CountDownDialog;

import java.util.Map;

public final class HomeMessageCircleClickListener implements
		View.OnClickListener {

	// selects which handler onClick dispatches to
	public final int type;
	public final Object item;
	public final Object object;
	public HomeMessageCircleClickListener(int type, Object item, Object object) {
		this.type = type;
		this.item = item;
		this.object = object;
	}
	@Override
	public void onClick(View view) {
		// In cases 0 to 3 item carries the data and object the adapter; case 4 swaps that, with
		// item as the adapter and object the comment.
		switch (type) {
		case 0:
			HomeListAdapter.onRecordClick((HomeListAdapter) object, (HomeFeedListModel.Data.Record) item, view);
			break;
		case 1:
			HomeListAdapter.onWrapperItemClick((HomeListItemWrapper) item, (HomeListAdapter) object, view);
			break;
		case 2:
			MessageListAdapter.onMessageTypeClick((Map) item, (MessageListAdapter) object, view);
			break;
		case 3:
			SearchResultCircleAdapter.onBoardItemClick((CircleListModel.Data.Board.BoardItem) item, (SearchResultCircleAdapter) object, view);
			break;
		case 4:
			UserRepliesAdapter.onCommentClick((UserRepliesAdapter) item, (UserReplyModel.Data.Comment) object, view);
			break;
		// The two dialog branches wrap another click listener: case 5 expects it in item with the
		// dialog in object, the default branch the reverse.
		case 5:
			CommonAlertDialog.onButtonClick((View.OnClickListener) item, (CommonAlertDialog) object, view);
			break;
		default:
			CountDownDialog.onButtonClick((CountDownDialog) item, (View.OnClickListener) object, view);
			break;
		}
	}
}
