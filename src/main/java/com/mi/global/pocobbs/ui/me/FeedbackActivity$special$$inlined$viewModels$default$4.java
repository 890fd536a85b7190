package com.mi.global.pocobbs.ui.me;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default factory, used to create FeedbackViewModel when that lazy is
 * first read.
 */
public final class FeedbackActivity$special$$inlined$viewModels$default$4 extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return $this_viewModels.getDefaultViewModelProviderFactory();
    }

    public FeedbackActivity$special$$inlined$viewModels$default$4(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }
}
