/*
 * Compares two ImageModel items by getTs for sorting picked images. Passing any other type throws
 * ClassCastException from the casts.
 */
package com.mi.global.pocobbs.ui.me;

import kotlin.comparisons.ComparisonsKt;
import com.mi.global.pocobbs.model.ImageModel;

import java.util.Comparator;

public final class ImageTimestampComparator<T> implements Comparator {
    // orders images by their timestamp
    @Override
    public final int compare(Object first, Object second) {
        // Kotlin compareValues sorts a null value before any non-null one.
        return ComparisonsKt.compareValues(((ImageModel) first).getTs(), ((ImageModel) second).getTs());
    }
}
