/*
 * Carries a target and one extra argument into a click, then calls one of four static handlers
 * chosen by type, with both values cast to the types that handler expects. Unlike the other
 * dispatch listeners here, its constructor takes type first.
 */
package com.mi.global.pocobbs.view;

import android.view.View;

import com.mi.global.pocobbs.model.CircleListModel;
import com.mi.global.pocobbs.model.PostDetailModel;

import java.util.List;

public final /* synthetic */ class ParamClickListener implements View.OnClickListener {
    private final /* synthetic */ Object target;
    private final /* synthetic */ Object param;
    private final /* synthetic */ int type;

    public /* synthetic */ ParamClickListener(int type, Object target, Object param) {
        this.type = type;
        this.target = target;
        this.param = param;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 exits the switch and calls openCircleDetailClick with the board item as target
        // and the grid adapter as param. Type 1 calls onVideoClick and 2 calls onShowDialogClick
        // with the target used as a click listener. Any other value calls onFoldButtonClick with
        // param as the list.
        switch (this.type) {
            default: {
                SearchHistoryGridView.onFoldButtonClick((SearchHistoryGridView)this.target, (List)this.param, view);
                return;
            }
            case 2: {
                ProcessAlertDialog.onShowDialogClick((View.OnClickListener)this.target, (ProcessAlertDialog)this.param, view);
                return;
            }
            case 1: {
                ShortContentDetailRichView$appendVideo$2.onVideoClick((ShortContentDetailRichView)this.target, (PostDetailModel)this.param, view);
                return;
            }
            case 0: 
        }
        FollowedCircleGridView.CircleGridAdapter.openCircleDetailClick((CircleListModel.Data.Board.BoardItem)this.target, (FollowedCircleGridView.CircleGridAdapter)this.param, view);
    }
}
