/*
 * Builds the privacy settings list. The constructor clears the given list and fills it with one
 * row: delete account, with icon, title and content strings, of the two-line type. Four view types
 * are registered with their layouts, and convert picks a binder from the holder's view type.
 * Title-only rows set icon and title, subtitle and two-line rows also set the subtitle, and
 * divider rows show or hide the bottom divider. Any other type binds nothing.
 */
package com.mi.global.pocobbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.model.AppSettingsModel;
import com.mi.global.pocobbs.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsListAdapter extends BaseMultiItemQuickAdapter<AppSettingsModel, BaseViewHolder> {

    /**
     * View-type keys given to addItemType; an item's type must equal one of these for convert to
     * bind it.
     */
    private static final int TYPE_ONLY_TITLE = 0;
    private static final int TYPE_WITH_SUB_TITLE = 2;
    private static final int TYPE_TWO_LINE = 3;
    private static final int TYPE_DIVIDER = 1;

    /**
     * Used only to read string resources in getString.
     */
    private final BaseActivity activity;
    private final List<AppSettingsModel> dataList;

    /**
     * The Companion declares no members.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public PrivacySettingsListAdapter(BaseActivity baseActivity, List<AppSettingsModel> list) {
        super(list);
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        Intrinsics.checkNotNullParameter(list, "dataList");
        this.activity = baseActivity;
        this.dataList = list;
        // Must run after activity is assigned, since addData reads strings through it.
        addData();
        addItemType(TYPE_ONLY_TITLE, R.layout.app_settings_list_item_only_title);
        addItemType(TYPE_WITH_SUB_TITLE, R.layout.app_settings_list_item_with_subtitle);
        addItemType(TYPE_TWO_LINE, R.layout.app_settings_list_item_two_line);
        addItemType(TYPE_DIVIDER, R.layout.app_settings_list_item_divider);
    }

    // Bit 1 of mask selects a fresh empty list instead of the given one.
    public PrivacySettingsListAdapter(BaseActivity baseActivity, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 swaps in a new ArrayList, so the main constructor never receives a null list.
        this(baseActivity, (mask & 2) != 0 ? new ArrayList() : list);
    }

    private String getString(int resId) {
        String string = this.activity.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "activity.resources.getString(resId)");
        return string;
    }

    private void addData() {
        // Whatever the caller put in the list is discarded; it is cleared in place.
        dataList.clear();
        // The row is created with TYPE_TWO_LINE, so convert binds it through bindWithSubTitle.
        dataList.add(new AppSettingsModel(R.drawable.icon_account, getString(R.string.str_delete_account_title), getString(R.string.str_delete_account_content), TYPE_TWO_LINE, true));
    }

    private void bindDivider(BaseViewHolder baseViewHolder, AppSettingsModel appSettingsModel) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        baseViewHolder.getView(R.id.dividerBottom).setVisibility(appSettingsModel.getShowDividerBottom() ? View.VISIBLE : View.GONE);
    }

    private void bindOnlyTitle(BaseViewHolder baseViewHolder, AppSettingsModel appSettingsModel) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.appSettingsListItemIcon);
        TextView textView = (TextView) baseViewHolder.getView(R.id.appSettingsListItemTitle);
        imageView.setImageResource(appSettingsModel.getIcon());
        textView.setText(appSettingsModel.getTitle());
    }

    private void bindWithSubTitle(BaseViewHolder baseViewHolder, AppSettingsModel appSettingsModel) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.appSettingsListItemIcon);
        TextView textView = (TextView) baseViewHolder.getView(R.id.appSettingsListItemTitle);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.appSettingsListItemSubTitle);
        imageView.setImageResource(appSettingsModel.getIcon());
        textView.setText(appSettingsModel.getTitle());
        textView2.setText(appSettingsModel.getSubtitle());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AppSettingsModel appSettingsModel) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(appSettingsModel, "item");
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_ONLY_TITLE:
                bindOnlyTitle(baseViewHolder, appSettingsModel);
                return;
            case TYPE_WITH_SUB_TITLE:
                bindWithSubTitle(baseViewHolder, appSettingsModel);
                return;
            // Two-line rows reuse the subtitle binder, so their layout must hold the same icon,
            // title and subtitle ids.
            case TYPE_TWO_LINE:
                bindWithSubTitle(baseViewHolder, appSettingsModel);
                return;
            case TYPE_DIVIDER:
                bindDivider(baseViewHolder, appSettingsModel);
                return;
            // Unregistered types are left unbound.
            default:
                return;
        }
    }
}
