package com.mi.global.pocobbs.ui.me;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extras for FeedbackViewModel: the producer's value when a producer is set and returns non-null,
 * else the activity's defaults. FeedbackActivity passes null, so defaults always apply.
 */
public final class FeedbackActivity$special$$inlined$viewModels$default$6 extends Lambda<CreationExtras>
        implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final ComponentActivity $this_viewModels;

    @Override
    public final CreationExtras invoke() {
        Function0 producer = $extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = $this_viewModels.getDefaultViewModelCreationExtras();
        return extras;
    }

    public FeedbackActivity$special$$inlined$viewModels$default$6(Function0 producer, ComponentActivity activity) {
        super(0);
        $extrasProducer = producer;
        $this_viewModels = activity;
    }
}
