/*
 * Dispatches a tap either to a comment row's more action or to an image selector cell, depending
 * on the type code; target is typed only as the shared list adapter base and narrowed in each
 * branch.
 */
package com.mi.global.pocobbs.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mi.global.pocobbs.model.CommentListModel;
import com.mi.global.pocobbs.model.ImageModel;

public final class CommentImageSelectorClickListener implements
		View.OnClickListener {
	// selects which handler onClick dispatches to
	public final int type;
	public final adapterbase.BaseListAdapter target;
	public final Object item;
	public final Object holder;
	public CommentImageSelectorClickListener(adapterbase.BaseListAdapter target, Object item, Object holder, int type) {
		this.type = type;
		this.target = target;
		this.item = item;
		this.holder = holder;
	}
	@Override
	public void onClick(View view) {
		switch (type) {
		case 0:
			CommentListAdapter.onCommentMoreClick((CommentListAdapter) target, (CommentListModel.Data.CommentItem) item, (BaseViewHolder) holder, view);
			break;
		// Every type other than 0 comes here, where holder must be the cell's TextView, not a view
		// holder.
		default:
			ImageSelectorGridAdapter.onImageSelectClick((ImageSelectorGridAdapter) target, (ImageModel) item, (TextView) holder, view);
			break;
		}
	}
}
