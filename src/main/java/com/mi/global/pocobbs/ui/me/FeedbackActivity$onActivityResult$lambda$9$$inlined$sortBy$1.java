package com.mi.global.pocobbs.ui.me;

import kotlin.comparisons.ComparisonsKt;
import com.mi.global.pocobbs.model.ImageModel;

import java.util.Comparator;

/**
 * Used by onActivityResult to order picked images by getTs before they reach the adapter.
 */
public final class FeedbackActivity$onActivityResult$lambda$9$$inlined$sortBy$1<T> implements Comparator {
    // orders images by their timestamp
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((ImageModel) o).getTs(), ((ImageModel) o1).getTs());
    }
}
