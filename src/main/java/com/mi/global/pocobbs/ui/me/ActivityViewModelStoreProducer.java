package com.mi.global.pocobbs.ui.me;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives ImageFolderViewModel or FeedbackViewModel the activity's own store, so later reads reuse
 * one instance per activity.
 */
public final class ActivityViewModelStoreProducer extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    public ActivityViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
