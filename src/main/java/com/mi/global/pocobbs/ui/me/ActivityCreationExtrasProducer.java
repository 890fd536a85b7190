package com.mi.global.pocobbs.ui.me;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extras for ImageFolderViewModel or FeedbackViewModel: the producer's value when a producer is
 * set and returns non-null, else the activity's defaults. FeedbackActivity passes null, so
 * defaults always apply.
 */
public final class ActivityCreationExtrasProducer extends Lambda<CreationExtras>
        implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = activity.getDefaultViewModelCreationExtras();
        return extras;
    }

    public ActivityCreationExtrasProducer(Function0 producer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = producer;
        this.activity = activity;
    }
}
