package com.mi.global.pocobbs.ui.me;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives FeedbackViewModel the activity's own store, so later reads reuse one instance per
 * activity.
 */
public final class FeedbackActivity$special$$inlined$viewModels$default$5 extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    @Override
    public final ViewModelStore invoke() {
        return $this_viewModels.getViewModelStore();
    }

    public FeedbackActivity$special$$inlined$viewModels$default$5(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }
}
