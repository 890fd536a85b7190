/*
 * Dispatches a row click to the comment list, follower list or home feed handler, chosen by a type
 * code; target, item and holder are held as Object and cast per branch when the click arrives.
 */
package com.mi.global.pocobbs.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mi.global.pocobbs.model.CommentListModel;
import com.mi.global.pocobbs.model.FollowerAndFollowingModel;
import com.mi.global.pocobbs.model.HomeListItemWrapper;

public final class CommentFollowerHomeClickListener implements
		View.OnClickListener {

	// selects which handler onClick dispatches to
	public final int type;
	public final Object target;
	public final Object holder;
	public final Object item;

	/**
	 * Unlike most sibling listeners, type is the second argument here, between target and item.
	 */
	public CommentFollowerHomeClickListener(Object target, int type, Object item, Object holder) {
		this.type = type;
		this.target = target;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(final View v) {
		switch (type) {
		case 0:
			CommentListAdapter.onCommentItemClick((CommentListAdapter) target, (CommentListModel.Data.CommentItem) item, (BaseViewHolder) holder, v);
			break;
		case 1:
			FollowerAndFollowingAdapter.onUserItemClick((FollowerAndFollowingAdapter) target, (FollowerAndFollowingModel.Data.Item) item, (BaseViewHolder) holder, v);
			break;
		// In this branch the roles shift: target carries the feed wrapper, item the adapter, and
		// holder a plain View rather than a BaseViewHolder.
		default:
			HomeListAdapter.onWrapperItemViewClick((HomeListItemWrapper) target, (HomeListAdapter) item, (View) holder, v);
			break;
		}
	}
}
