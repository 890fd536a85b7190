/*
 * Routes clicks on reply buttons, follow buttons, grid images and a reply bar to four static
 * handlers, selected by a type code; the stored arguments are cast to each handler's types only
 * when onClick runs.
 */
package com.mi.global.pocobbs.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mi.global.pocobbs.databinding.ReplyBottomViewBinding;
import com.mi.global.pocobbs.model.CommentListModel;
import com.mi.global.pocobbs.model.FollowerAndFollowingModel;
import com.mi.global.pocobbs.model.PostDetailModel;
import com.mi.global.pocobbs.ui.posts.VideoCommentDetailActivity;

public final class CommentFollowerImageClickListener implements
		View.OnClickListener {

	// selects which handler onClick dispatches to
	public final int type;
	public final Object item;
	public final Object target;
	public final Object holder;

	/**
	 * The constructor crosses its arguments over: the first parameter is stored in item and the
	 * third in target, so the casts in onClick read them accordingly.
	 */
	public CommentFollowerImageClickListener(Object target, int type, Object item, Object holder) {
		this.type = type;
		this.item = target;
		this.target = item;
		this.holder = holder;
	}

	@Override
	public void onClick(final View v) {
		switch (type) {
		case 0:
			CommentListAdapter.onCommentReplyClick((CommentListAdapter) target, (CommentListModel.Data.CommentItem) item, (BaseViewHolder) holder, v);
			break;
		case 1:
			FollowerAndFollowingAdapter.onFollowButtonClick((FollowerAndFollowingAdapter) target, (FollowerAndFollowingModel.Data.Item) item, (BaseViewHolder) holder, v);
			break;
		// For type 2, item is the image grid adapter and target a View; for type 3 and any other
		// value, item holds the post model and target the activity.
		case 2:
			PostImageGridAdapter.onImageClick((PostImageGridAdapter) item, (View) target, (BaseViewHolder) holder, v);
			break;
		default:
			VideoCommentDetailActivity.onReplyBottomClick((PostDetailModel) item, (VideoCommentDetailActivity) target, (ReplyBottomViewBinding) holder, v);
			break;
		}
	}
}
