/*
 * Switches a screen between loading, content, and empty or error display based on a LoadDataState.
 * The loading and content views are toggled between VISIBLE and GONE. Any message text goes into
 * the supplied CommonEmptyView. When no such view was given, the adapter's list is cleared and a
 * lazily built CommonEmptyView is set as its empty view instead. updateEmptyText must run before
 * switchState for new text to appear in the empty case.
 */
package com.mi.global.pocobbs.ui;

import android.content.Context;
import android.view.View;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.model.LoadDataState;
import com.mi.global.pocobbs.view.CommonEmptyView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.collections.EmptyList;

/**
 *
 * 页面状态管理器
 *
 * 用于根据 LoadDataState 管理页面状态，包括显示或隐藏加载中视图、空数据视图、内容视图等。
 */
public final class PageStateManager {
    private final View loadingView;
    private final View contentView;
    private final BaseQuickAdapter<?, ?> adapter;
    private final CommonEmptyView emptyView;
    /**
     * Only the empty state reads this field, and null falls back to R.string.str_no_data. The
     * no-network and error states always use their own strings.
     */
    private Integer emptyText;
    /**
     * Built only on first use, so screens that pass their own emptyView never create it. It takes
     * its Context from contentView.
     */
    private final Lazy adapterEmptyViewLazy = LazyKt.lazy(new AdapterEmptyViewInitializer(this));

    public PageStateManager(View loadingView, View contentView, BaseQuickAdapter<?, ?> adapter, CommonEmptyView emptyView, Integer emptyText) {
        Intrinsics.checkNotNullParameter(loadingView, "loadingView");
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.adapter = adapter;
        this.emptyView = emptyView;
        this.emptyText = emptyText;
    }

    /**
     * Default-argument variant. (mask & 8) forces emptyView to null, and (mask & 16) replaces
     * emptyText with str_no_data. For example, mask 24 applies both defaults, while mask 0 keeps
     * the passed values.
     */
    public PageStateManager(View loadingView, View contentView, BaseQuickAdapter adapter, CommonEmptyView emptyView, Integer emptyText, int mask, DefaultConstructorMarker marker) {
        this(loadingView, contentView, adapter, (mask & 8) != 0 ? null : emptyView, (mask & 16) != 0 ? Integer.valueOf(R.string.str_no_data) : emptyText);
    }


    /**
     * 更新空数据时的文本提示
     */
    public final void updateEmptyText(int textResId) {
        this.emptyText = Integer.valueOf(textResId);
    }

    private final CommonEmptyView getAdapterEmptyView() {
        return ((CommonEmptyView) this.adapterEmptyViewLazy.getValue());
    }

    static final class AdapterEmptyViewInitializer extends Lambda<CommonEmptyView> implements Function0<CommonEmptyView> {
        final PageStateManager manager;

        public final CommonEmptyView invoke() {
            Context context = this.manager.contentView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "contentView.context");
            return new CommonEmptyView(context);
        }

        AdapterEmptyViewInitializer(PageStateManager pageStateManager) {
            super(0);
            this.manager = pageStateManager;
        }
    }

    /**
     * 根据加载状态切换页面显示
     */
    public final void switchState(LoadDataState state) {
        Integer num;
        Intrinsics.checkNotNullParameter(state, "state");
        // The branch order sets priority: loading beats every other flag, then no network,
        // success, error, and empty. A state with none of these set is shown as a server error.
        if (state.getLoading()) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.contentView.setVisibility(View.GONE);
        } else if (state.getNoNetWork()) {
            setEmptyView(R.string.str_no_network);
            this.loadingView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
        } else if (state.getSuccess()) {
            this.loadingView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
        } else if (state.getError() != null) {
            setEmptyView(R.string.str_server_error);
            this.loadingView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
        } else if (state.getEmpty()) {
            Integer num2 = this.emptyText;
            if (num2 != null) {
                num = num2;
            } else {
                num = Integer.valueOf(R.string.str_no_data);
            }
            setEmptyView(num.intValue());
            this.loadingView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
        } else {
            setEmptyView(R.string.str_server_error);
            this.loadingView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置空数据时的视图显示
     * @param textResId 空数据时显示的文本
     */
    private final void setEmptyView(int textResId) {
        // An explicit emptyView takes priority, and the adapter's data is left as it is.
        if (this.emptyView != null) {
            this.emptyView.setText(textResId);
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The list is cleared first so the adapter displays its empty view rather than old items.
        // The same lazy view instance is reused on every call.
        this.adapter.setList(EmptyList.INSTANCE);
        getAdapterEmptyView().setText(textResId);
        this.adapter.setEmptyView(getAdapterEmptyView());
    }
}
