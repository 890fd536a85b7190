/*
 * Handles a like tap on a home feed record or a tap on a push notification row; unlike the sibling
 * listeners, the type code is not passed in but set by whichever constructor is used, so the casts
 * in onClick match the argument types given.
 */
package com.mi.global.pocobbs.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mi.global.pocobbs.model.HomeFeedListModel;
import com.mi.global.pocobbs.model.NotifyListModel;

public final class HomePushNotificationClickListener implements
		View.OnClickListener {

	// selects which handler onClick dispatches to
	public final int type;
	public final adapterbase.ListAdapterFeature adapter;
	public final Object data;
	public final BaseViewHolder holder;
	/**
	 * Sets type 0, routing clicks to the feed record like handler.
	 */
	public HomePushNotificationClickListener(HomeListAdapter adapter, HomeFeedListModel.Data.Record data, BaseViewHolder holder) {
		this.type = 0;
		this.adapter = adapter;
		this.data = data;
		this.holder = holder;
	}

	/**
	 * Sets type 1; holder comes before data here, and the handler receives them in that same
	 * order.
	 */
	public HomePushNotificationClickListener(PushNotificationListAdapter adapter, BaseViewHolder holder,
	                                         NotifyListModel.Data.NotifyItem data) {
		this.type = 1;
		this.adapter = adapter;
		this.holder = holder;
		this.data = data;
	}

	@Override
	public void onClick(View view) {
		switch (type) {
		case 0:
			HomeListAdapter.onRecordLikeClick((HomeListAdapter) adapter, (HomeFeedListModel.Data.Record) data, holder, view);
			break;
		default:
			PushNotificationListAdapter.onNotifyItemClick((PushNotificationListAdapter) adapter, holder, (NotifyListModel.Data.NotifyItem) data, view);
			break;
		}
	}
}
