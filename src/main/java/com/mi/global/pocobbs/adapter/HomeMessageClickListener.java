/*
 * Forwards a tap either to the home feed's comment action or to the message list's avatar action,
 * based on the type code, passing the adapter, row data and view holder captured when the row was
 * bound.
 */
package com.mi.global.pocobbs.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mi.global.pocobbs.model.HomeFeedListModel;
import com.mi.global.pocobbs.model.MessageListModel;

public final class HomeMessageClickListener implements
		View.OnClickListener {

	// selects which handler onClick dispatches to
	public final int type;
	public final adapterbase.BaseListAdapter adapter;
	public final Object data;
	public final BaseViewHolder holder;
	/**
	 * type is the last constructor argument; 0 selects the feed record handler, anything else the
	 * message handler.
	 */
	public HomeMessageClickListener(adapterbase.BaseListAdapter adapter, Object data, BaseViewHolder holder, int type) {
		this.type = type;
		this.adapter = adapter;
		this.data = data;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		switch (type) {
		case 0:
			HomeListAdapter.onRecordCommentClick((HomeListAdapter) adapter, (HomeFeedListModel.Data.Record) data, holder, view);
			break;
		// data must here be a message item, since it is cast without a check.
		default:
			MessageListAdapter.onMessageAvatarClick((MessageListAdapter) adapter, (MessageListModel.Data.Item) data, holder, view);
			break;
		}
	}
}
