/*
 * Routes clicks from comment images, message rows and the post reply bar to their static handlers,
 * chosen by a type code fixed at construction; the three Object arguments change meaning per
 * branch and are cast only when the click fires.
 */
package com.mi.global.pocobbs.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mi.global.pocobbs.databinding.ReplyBottomViewBinding;
import com.mi.global.pocobbs.model.MessageListModel;
import com.mi.global.pocobbs.model.PostDetailModel;
import com.mi.global.pocobbs.ui.posts.PostDetailActivity;

import java.util.ArrayList;

public final class CommentMessagePostClickListener implements
		View.OnClickListener {

	// selects which handler onClick dispatches to
	public final int type;
	public final Object target;
	public final Object holder;
	public final Object item;
	public CommentMessagePostClickListener(Object target, int type, Object item, Object holder) {
		this.type = type;
		this.target = target;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		switch (type) {
		// Here target is the clicked image's View and item the list of images, not an adapter and
		// its row.
		case 0:
			CommentListImageAdapter.onImageClick((View) target, (ArrayList) item, (BaseViewHolder) holder, v);
			break;
		case 1:
			MessageListAdapter.onMessageItemClick((MessageListAdapter) target, (MessageListModel.Data.Item) item, (BaseViewHolder) holder, v);
			break;
		// Any type beyond 1 reaches this branch, with target holding the post model and item the
		// activity.
		default:
			PostDetailActivity.onReplyBottomClick((PostDetailModel) target, (PostDetailActivity) item, (ReplyBottomViewBinding) holder, v);
			break;
		}
	}
}
