/*
 * Routes a view click to one of three static handlers in the adapter package, chosen by the type
 * passed at construction; item and object carry the arguments and are cast to the chosen handler's
 * types when onClick runs.
 */
package com.mi.global.pocobbs.adapter;

import android.view.View;

import com.mi.global.pocobbs.model.BannerListModel;
import com.mi.global.pocobbs.model.HomeFeedListModel;

import java.util.ArrayList;

public final class BannerHomeFeedClickListener implements
		View.OnClickListener {
	// selects which handler onClick dispatches to
	public final int type;
	public final Object item;
	public final Object object;
	public BannerHomeFeedClickListener(int type, Object item, Object object) {
		this.type = type;
		this.item = item;
		this.object = object;
	}
	@Override
	public void onClick(View view) {
		switch (type) {
		case 0:
			HomeBannerAdapter.onBannerClick((BannerListModel.Data.Banner) item, (HomeBannerAdapter) object, view);
			break;
		case 1:
			HomeListAdapter.onRecordAuthorClick((HomeListAdapter) object, (HomeFeedListModel.Data.Record) item, view);
			break;
		default:
			// Every type other than 0 or 1 lands here, and here item holds the adapter while
			// object holds the image list, the reverse of case 0.
			PostDetailListAdapter.onImageListClick((PostDetailListAdapter) item, (ArrayList) object, view);
			break;
		}
	}
}
