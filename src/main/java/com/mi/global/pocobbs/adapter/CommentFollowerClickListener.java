/*
 * Dispatches an avatar tap in a list row to either the comment list adapter or the follower list
 * adapter, passing along the row's data item and view holder captured at bind time.
 */
package com.mi.global.pocobbs.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mi.global.pocobbs.model.CommentListModel;
import com.mi.global.pocobbs.model.FollowerAndFollowingModel;

public final class CommentFollowerClickListener implements
		View.OnClickListener {
	// selects which handler onClick dispatches to
	public final int type;
	public final adapterbase.ListAdapterFeature target;
	public final Object item;
	public final BaseViewHolder holder;
	/**
	 * Parameter order differs from field order: type comes last here, after the adapter, item and
	 * holder.
	 */
	public CommentFollowerClickListener(adapterbase.ListAdapterFeature target, Object item, BaseViewHolder holder, int type) {
		this.type = type;
		this.target = target;
		this.item = item;
		this.holder = holder;
	}
	@Override
	public void onClick(View view) {
		switch (type) {
		case 0:
			CommentListAdapter.onCommentAvatarClick((CommentListAdapter) target, (CommentListModel.Data.CommentItem) item, holder, view);
			break;
		// Every type except 0 reaches this branch, so target and item must then be a
		// FollowerAndFollowingAdapter and its item type.
		default:
			FollowerAndFollowingAdapter.onUserAvatarClick((FollowerAndFollowingAdapter) target, (FollowerAndFollowingModel.Data.Item) item, holder, view);
			break;
		}
	}
}
